/*
 * Persists folder cover records in hider_file_cover, found by a folder name together with a
 * belongTo value. The constructor compiles one insert adapter and five update or delete
 * statements. Each write borrows one of them, binds its arguments in the placeholder order of the
 * SQL, which differs from the Java parameter order, runs it in its own transaction and releases
 * it. findCover reads the first matching row back into a FileCoverInfo, with extendInt1 to 3 read
 * into width, height and duration. Several statements end in COLLATE NOCASE, which SQLite applies
 * only to the comparison it follows, so the matching rules differ from method to method.
 */
package app.hider.dao;

import android.database.Cursor;

import java.util.concurrent.atomic.AtomicBoolean;

import app.storage2.FileCoverInfo;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FileCoverDaoImpl implements FileCoverDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<FileCoverInfo> __insertionAdapterOfFileCoverInfo;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByFolderAndBelongTo;

    public final SharedSQLiteStatement __preparedStmtOfUpdateCoverPath;

    public final SharedSQLiteStatement __preparedStmtOfRenameFolder;

    public final SharedSQLiteStatement __preparedStmtOfUpdateBelongTo;

    public final SharedSQLiteStatement __preparedStmtOfUpdateExtendByCoverPath;

    public FileCoverDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // width, height and duration are written to extendInt1, extendInt2 and extendInt3, and
        // findCover reads them back in the same order. An id of 0 becomes NULL through nullif so
        // the database picks one. With OR ABORT, a constraint conflict throws and undoes the
        // insert.
        this.__insertionAdapterOfFileCoverInfo = new EntityInsertionAdapter<FileCoverInfo>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `hider_file_cover` (`id`,`folderName`,`belongTo`,`coverFilePath`,`extendStr1`,`extendStr2`,`extendStr3`,`extendInt1`,`extendInt2`,`extendInt3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final FileCoverInfo entity) {
                statement.bindLong(1, entity.id);
                if (entity.folderName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.folderName);
                }
                if (entity.belongTo == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.belongTo);
                }
                if (entity.coverFilePath == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.coverFilePath);
                }
                if (entity.extendStr1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.extendStr1);
                }
                if (entity.extendStr2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.extendStr2);
                }
                if (entity.extendStr3 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.extendStr3);
                }
                statement.bindLong(8, entity.width);
                statement.bindLong(9, entity.height);
                statement.bindLong(10, entity.duration);
            }
        };
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteByFolderAndBelongTo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no COLLATE clause, so both values are compared with the columns' own
                // collation. A null argument matches no row because = NULL is never true.
                final String query = "DELETE FROM hider_file_cover WHERE folderName = ? and belongTo=?";
                return query;
            }
        };
        this.__preparedStmtOfUpdateCoverPath = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // COLLATE NOCASE binds to the last comparison only. folderName must match under
                // its column collation, while belongTo matches ignoring ASCII case: a row with
                // belongTo 'Album' is updated for the argument 'album'.
                final String query = "UPDATE hider_file_cover SET coverFilePath=?,extendStr1=? WHERE folderName = ? and belongTo=? COLLATE NOCASE";
                return query;
            }
        };
        this.__preparedStmtOfRenameFolder = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Follows the same rule as the cover update, so only belongTo ignores case. Every
                // row that meets both conditions is renamed, not just the first.
                final String query = "UPDATE hider_file_cover SET folderName=? WHERE folderName = ? and belongTo=? COLLATE NOCASE";
                return query;
            }
        };
        this.__preparedStmtOfUpdateBelongTo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Moves all covers of one belongTo value to another. The old value matches
                // ignoring case, so rows holding 'Album' and 'ALBUM' both move.
                final String query = "UPDATE hider_file_cover SET belongTo=? WHERE belongTo=? COLLATE NOCASE";
                return query;
            }
        };
        this.__preparedStmtOfUpdateExtendByCoverPath = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Rows are chosen by cover path alone, ignoring case. One call can therefore
                // change covers under several folder names and belongTo values that share a path.
                final String query = "UPDATE hider_file_cover SET extendStr1=? WHERE coverFilePath=? COLLATE NOCASE";
                return query;
            }
        };
    }

    @Override
    public void insert(final FileCoverInfo coverInfo) {
        __db.assertNotMainThread();
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds and executes inside the transaction. If it throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back.
            __insertionAdapterOfFileCoverInfo.insert(coverInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteCover(final String name, final String belongTo) {
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFolderAndBelongTo.acquire();
        int _argIndex = 1;
        if (name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (belongTo == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, belongTo);
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByFolderAndBelongTo.release(_stmt);
        }
    }

    @Override
    public void updateCover(final String name, final String filePath, final String newBelongTo,
            final String belongTo) {
        __db.assertNotMainThread();
        // filePath binds to coverFilePath and newBelongTo to extendStr1, then name and belongTo go
        // to the WHERE clause. For example, updateCover("Trip", "a.jpg", "v2", "main") sets
        // coverFilePath to 'a.jpg' and extendStr1 to 'v2' on rows with folderName 'Trip' and
        // belongTo 'main' in any case. The belongTo column itself stays unchanged.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCoverPath.acquire();
        int _argIndex = 1;
        if (filePath == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, filePath);
        }
        _argIndex = 2;
        if (newBelongTo == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, newBelongTo);
        }
        _argIndex = 3;
        if (name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, name);
        }
        _argIndex = 4;
        if (belongTo == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, belongTo);
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateCoverPath.release(_stmt);
        }
    }

    @Override
    public void renameFolder(final String oldName, final String newName, final String belongTo) {
        __db.assertNotMainThread();
        // newName binds first because it fills SET. oldName and belongTo follow for the WHERE
        // clause.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRenameFolder.acquire();
        int _argIndex = 1;
        if (newName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, newName);
        }
        _argIndex = 2;
        if (oldName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, oldName);
        }
        _argIndex = 3;
        if (belongTo == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, belongTo);
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfRenameFolder.release(_stmt);
        }
    }

    @Override
    public void updateBelongTo(final String belongTo, final String newBelongTo) {
        __db.assertNotMainThread();
        // newBelongTo fills SET and belongTo fills WHERE, the reverse of the parameter order. A
        // null belongTo updates nothing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBelongTo.acquire();
        int _argIndex = 1;
        if (newBelongTo == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, newBelongTo);
        }
        _argIndex = 2;
        if (belongTo == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, belongTo);
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateBelongTo.release(_stmt);
        }
    }

    @Override
    public void updateCoverModified(final String filePath, final String newBelongTo) {
        __db.assertNotMainThread();
        // newBelongTo is written into extendStr1 of every row whose coverFilePath equals filePath
        // ignoring case. The belongTo column is not touched.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExtendByCoverPath.acquire();
        int _argIndex = 1;
        if (newBelongTo == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, newBelongTo);
        }
        _argIndex = 2;
        if (filePath == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, filePath);
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateExtendByCoverPath.release(_stmt);
        }
    }

    @Override
    public FileCoverInfo findCover(final String name, final String belongTo) {
        final String _sql = "SELECT * FROM hider_file_cover WHERE folderName = ? and belongTo=?";
        // Two-argument pooled query. Unlike updateCover and renameFolder, belongTo is compared
        // here with the column's own collation, not NOCASE.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (belongTo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, belongTo);
        }
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are resolved by name once before reading. A missing column throws
            // IllegalArgumentException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
            final int _cursorIndexOfBelongTo = CursorUtil.getColumnIndexOrThrow(_cursor, "belongTo");
            final int _cursorIndexOfCoverFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "coverFilePath");
            final int _cursorIndexOfExtendStr1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr1");
            final int _cursorIndexOfExtendStr2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr2");
            final int _cursorIndexOfExtendStr3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr3");
            final int _cursorIndexOfExtendInt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt1");
            final int _cursorIndexOfExtendInt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt2");
            final int _cursorIndexOfExtendInt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt3");
            final FileCoverInfo _result;
            // Only the first row is read, and the query has no ORDER BY, so with several matches
            // which one is returned is not fixed. With no match the method returns null.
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
                // These integer columns are read with getInt, so a NULL stored there comes back as
                // 0.
                _result.width = _cursor.getInt(_cursorIndexOfExtendInt1);
                _result.height = _cursor.getInt(_cursorIndexOfExtendInt2);
                _result.duration = _cursor.getInt(_cursorIndexOfExtendInt3);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
