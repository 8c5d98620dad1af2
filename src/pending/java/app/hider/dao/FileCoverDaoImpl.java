package app.hider.dao;

import android.database.Cursor;

import java.util.concurrent.atomic.AtomicBoolean;

import app.storage2.FileCoverInfo;
import app.crash.e0_2;
import app.crash.g0_2;
import app.crash.j0_2;
import app.crash.n_2;
import w1.b_2;
import w1.c_2;
import sqlite.f_2;

/**
 * Reads and writes hider_file_cover. FileCoverInfo width, height and duration live in extendInt1,
 * extendInt2 and extendInt3.
 */
public final class FileCoverDaoImpl implements FileCoverDao {
    public final e0_2 __db;

    public final n_2<FileCoverInfo> __insertionAdapterOfFileCoverInfo;

    public final j0_2 __preparedStmtOfDeleteByFolderAndBelongTo;

    public final j0_2 __preparedStmtOfUpdateCoverPath;

    public final j0_2 __preparedStmtOfRenameFolder;

    public final j0_2 __preparedStmtOfUpdateBelongTo;

    public final j0_2 __preparedStmtOfUpdateExtendByCoverPath;

    public FileCoverDaoImpl(final e0_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfFileCoverInfo = new n_2<FileCoverInfo>(__db) {
            @Override
            public String b() {
                // INSERT OR ABORT means a row that breaks a table constraint makes the insert fail
                // instead of replacing the old row. nullif turns an id of 0 into NULL.
                return "INSERT OR ABORT INTO `hider_file_cover` (`id`,`folderName`,`belongTo`,`coverFilePath`,`extendStr1`,`extendStr2`,`extendStr3`,`extendInt1`,`extendInt2`,`extendInt3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(final f_2 statement, final FileCoverInfo entity) {
                statement.o(1, entity.id);
                if (entity.folderName == null) {
                    statement.s(2);
                } else {
                    statement.g(2, entity.folderName);
                }
                if (entity.belongTo == null) {
                    statement.s(3);
                } else {
                    statement.g(3, entity.belongTo);
                }
                if (entity.coverFilePath == null) {
                    statement.s(4);
                } else {
                    statement.g(4, entity.coverFilePath);
                }
                if (entity.extendStr1 == null) {
                    statement.s(5);
                } else {
                    statement.g(5, entity.extendStr1);
                }
                if (entity.extendStr2 == null) {
                    statement.s(6);
                } else {
                    statement.g(6, entity.extendStr2);
                }
                if (entity.extendStr3 == null) {
                    statement.s(7);
                } else {
                    statement.g(7, entity.extendStr3);
                }
                // The three int columns carry width, height and duration in this order. findCover
                // reads them back by the same mapping.
                statement.o(8, entity.width);
                statement.o(9, entity.height);
                statement.o(10, entity.duration);
            }
        };
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteByFolderAndBelongTo = new j0_2(__db) {
            @Override
            public String b() {
                final String query = "DELETE FROM hider_file_cover WHERE folderName = ? and belongTo=?";
                return query;
            }
        };
        this.__preparedStmtOfUpdateCoverPath = new j0_2(__db) {
            @Override
            public String b() {
                // COLLATE NOCASE binds only to the belongTo comparison written before it.
                // folderName = ? keeps the column's own collation. Unlike findCover and the
                // delete, belongTo here matches regardless of ASCII letter case.
                final String query = "UPDATE hider_file_cover SET coverFilePath=?,extendStr1=? WHERE folderName = ? and belongTo=? COLLATE NOCASE";
                return query;
            }
        };
        this.__preparedStmtOfRenameFolder = new j0_2(__db) {
            @Override
            public String b() {
                // The same rule holds here: only belongTo is compared ignoring ASCII case.
                final String query = "UPDATE hider_file_cover SET folderName=? WHERE folderName = ? and belongTo=? COLLATE NOCASE";
                return query;
            }
        };
        this.__preparedStmtOfUpdateBelongTo = new j0_2(__db) {
            @Override
            public String b() {
                // Moves every cover of one owner to another. belongTo matches ignoring ASCII case,
                // e.g. "Main" also moves rows stored as "main".
                final String query = "UPDATE hider_file_cover SET belongTo=? WHERE belongTo=? COLLATE NOCASE";
                return query;
            }
        };
        this.__preparedStmtOfUpdateExtendByCoverPath = new j0_2(__db) {
            @Override
            public String b() {
                // coverFilePath matches ignoring ASCII case, so "A.jpg" also updates rows stored
                // as "a.jpg".
                final String query = "UPDATE hider_file_cover SET extendStr1=? WHERE coverFilePath=? COLLATE NOCASE";
                return query;
            }
        };
    }

    @Override
    public void insert(final FileCoverInfo coverInfo) {
        __db.b();
        __db.a();
        __db.j();
        try {
            // If the insert throws, for example on a constraint clash, o() is skipped while k() in
            // finally still runs.
            __insertionAdapterOfFileCoverInfo.f(coverInfo);
            __db.o();
        } finally {
            __db.k();
        }
    }

    @Override
    public void deleteByFolderAndBelongTo(final String name, final String belongTo) {
        __db.b();
        final f_2 _stmt = __preparedStmtOfDeleteByFolderAndBelongTo.a();
        int _argIndex = 1;
        // A null name or belongTo binds NULL, and = NULL matches no row, so nothing is deleted.
        if (name == null) {
            _stmt.s(_argIndex);
        } else {
            _stmt.g(_argIndex, name);
        }
        _argIndex = 2;
        if (belongTo == null) {
            _stmt.s(_argIndex);
        } else {
            _stmt.g(_argIndex, belongTo);
        }
        __db.a();
        __db.j();
        try {
            _stmt.F();
            __db.o();
        } finally {
            __db.k();
            __preparedStmtOfDeleteByFolderAndBelongTo.c(_stmt);
        }
    }

    /**
     * Parameters are bound in placeholder order, not argument order. First comes filePath, then
     * newBelongTo, which goes into extendStr1, then name and belongTo for the WHERE. The belongTo
     * column itself is never changed.
     */
    @Override
    public void updateCoverPath(final String name, final String filePath, final String newBelongTo,
            final String belongTo) {
        __db.b();
        final f_2 _stmt = __preparedStmtOfUpdateCoverPath.a();
        int _argIndex = 1;
        if (filePath == null) {
            _stmt.s(_argIndex);
        } else {
            _stmt.g(_argIndex, filePath);
        }
        _argIndex = 2;
        if (newBelongTo == null) {
            _stmt.s(_argIndex);
        } else {
            _stmt.g(_argIndex, newBelongTo);
        }
        _argIndex = 3;
        if (name == null) {
            _stmt.s(_argIndex);
        } else {
            _stmt.g(_argIndex, name);
        }
        _argIndex = 4;
        if (belongTo == null) {
            _stmt.s(_argIndex);
        } else {
            _stmt.g(_argIndex, belongTo);
        }
        __db.a();
        __db.j();
        try {
            _stmt.F();
            __db.o();
        } finally {
            __db.k();
            __preparedStmtOfUpdateCoverPath.c(_stmt);
        }
    }

    /**
     * newName is bound first because SET comes before WHERE in the statement. Swapping the two
     * would rename in the wrong direction.
     */
    @Override
    public void renameFolder(final String oldName, final String newName, final String belongTo) {
        __db.b();
        final f_2 _stmt = __preparedStmtOfRenameFolder.a();
        int _argIndex = 1;
        if (newName == null) {
            _stmt.s(_argIndex);
        } else {
            _stmt.g(_argIndex, newName);
        }
        _argIndex = 2;
        if (oldName == null) {
            _stmt.s(_argIndex);
        } else {
            _stmt.g(_argIndex, oldName);
        }
        _argIndex = 3;
        if (belongTo == null) {
            _stmt.s(_argIndex);
        } else {
            _stmt.g(_argIndex, belongTo);
        }
        __db.a();
        __db.j();
        try {
            _stmt.F();
            __db.o();
        } finally {
            __db.k();
            __preparedStmtOfRenameFolder.c(_stmt);
        }
    }

    /**
     * newBelongTo is bound first for SET, and belongTo second for WHERE.
     */
    @Override
    public void updateBelongTo(final String belongTo, final String newBelongTo) {
        __db.b();
        final f_2 _stmt = __preparedStmtOfUpdateBelongTo.a();
        int _argIndex = 1;
        if (newBelongTo == null) {
            _stmt.s(_argIndex);
        } else {
            _stmt.g(_argIndex, newBelongTo);
        }
        _argIndex = 2;
        if (belongTo == null) {
            _stmt.s(_argIndex);
        } else {
            _stmt.g(_argIndex, belongTo);
        }
        __db.a();
        __db.j();
        try {
            _stmt.F();
            __db.o();
        } finally {
            __db.k();
            __preparedStmtOfUpdateBelongTo.c(_stmt);
        }
    }

    /**
     * newBelongTo is written into extendStr1 of every cover whose path matches. No belongTo column
     * changes.
     */
    @Override
    public void updateExtendByCoverPath(final String filePath, final String newBelongTo) {
        __db.b();
        final f_2 _stmt = __preparedStmtOfUpdateExtendByCoverPath.a();
        int _argIndex = 1;
        if (newBelongTo == null) {
            _stmt.s(_argIndex);
        } else {
            _stmt.g(_argIndex, newBelongTo);
        }
        _argIndex = 2;
        if (filePath == null) {
            _stmt.s(_argIndex);
        } else {
            _stmt.g(_argIndex, filePath);
        }
        __db.a();
        __db.j();
        try {
            _stmt.F();
            __db.o();
        } finally {
            __db.k();
            __preparedStmtOfUpdateExtendByCoverPath.c(_stmt);
        }
    }

    @Override
    public FileCoverInfo findCover(final String name, final String belongTo) {
        // There is no ORDER BY and only the first row is read. When several rows share folderName
        // and belongTo, which one is returned is not fixed.
        final String _sql = "SELECT * FROM hider_file_cover WHERE folderName = ? and belongTo=?";
        final g0_2 _statement = g0_2.d(_sql, 2);
        int _argIndex = 1;
        if (name == null) {
            _statement.s(_argIndex);
        } else {
            _statement.g(_argIndex, name);
        }
        _argIndex = 2;
        if (belongTo == null) {
            _statement.s(_argIndex);
        } else {
            _statement.g(_argIndex, belongTo);
        }
        __db.b();
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
            // Columns are located by name, so the column order of SELECT * does not matter.
            final int _cursorIndexOfId = b_2.b(_cursor, "id");
            final int _cursorIndexOfFolderName = b_2.b(_cursor, "folderName");
            final int _cursorIndexOfBelongTo = b_2.b(_cursor, "belongTo");
            final int _cursorIndexOfCoverFilePath = b_2.b(_cursor, "coverFilePath");
            final int _cursorIndexOfExtendStr1 = b_2.b(_cursor, "extendStr1");
            final int _cursorIndexOfExtendStr2 = b_2.b(_cursor, "extendStr2");
            final int _cursorIndexOfExtendStr3 = b_2.b(_cursor, "extendStr3");
            final int _cursorIndexOfExtendInt1 = b_2.b(_cursor, "extendInt1");
            final int _cursorIndexOfExtendInt2 = b_2.b(_cursor, "extendInt2");
            final int _cursorIndexOfExtendInt3 = b_2.b(_cursor, "extendInt3");
            final FileCoverInfo _result;
            // No matching row gives null. So does a null argument, since = NULL matches nothing.
            if (_cursor.moveToFirst()) {
                _result = new FileCoverInfo();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfFolderName)) {
                    _result.folderName = null;
                } else {
                    _result.folderName = _cursor.getString(_cursorIndexOfFolderName);
                }
                if (_cursor.isNull(_cursorIndexOfBelongTo)) {
                    _result.belongTo = null;
                } else {
                    _result.belongTo = _cursor.getString(_cursorIndexOfBelongTo);
                }
                if (_cursor.isNull(_cursorIndexOfCoverFilePath)) {
                    _result.coverFilePath = null;
                } else {
                    _result.coverFilePath = _cursor.getString(_cursorIndexOfCoverFilePath);
                }
                if (_cursor.isNull(_cursorIndexOfExtendStr1)) {
                    _result.extendStr1 = null;
                } else {
                    _result.extendStr1 = _cursor.getString(_cursorIndexOfExtendStr1);
                }
                if (_cursor.isNull(_cursorIndexOfExtendStr2)) {
                    _result.extendStr2 = null;
                } else {
                    _result.extendStr2 = _cursor.getString(_cursorIndexOfExtendStr2);
                }
                if (_cursor.isNull(_cursorIndexOfExtendStr3)) {
                    _result.extendStr3 = null;
                } else {
                    _result.extendStr3 = _cursor.getString(_cursorIndexOfExtendStr3);
                }
                // extendInt1 to extendInt3 feed width, height and duration, mirroring the insert
                // binding.
                _result.width = _cursor.getInt(_cursorIndexOfExtendInt1);
                _result.height = _cursor.getInt(_cursorIndexOfExtendInt2);
                _result.duration = _cursor.getInt(_cursorIndexOfExtendInt3);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.e();
        }
    }
}
