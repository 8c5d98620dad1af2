/*
 * Saves and reads HiddenFolderInfo rows in the hide_lock_app_info table through Room. The
 * constructor builds an insert adapter that stores each entity's fields in the generic
 * packageName, extendStr and extendInt columns, plus one shared delete statement keyed on
 * packageName. insert, insertAll and deleteByPackage each run their write inside a single
 * transaction, and getAll reads every row back with the reverse mapping. The two mappings must
 * stay in step: folderName goes to packageName, belongTo to extendStr1, coverFilePath to
 * extendStr2, extraPath to extendStr3, and itemCount, sortOrder and visibility to extendInt1 to
 * extendInt3.
 */
package app.hider.dao;

import android.database.Cursor;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.storage2.HiddenFolderInfo;

public final class HideLockDaoImpl implements HiderRecordDao {
    public final RoomDatabase database;

    /**
     * Reused for every insert call; binds eight parameters per entity, in the column order of its
     * query.
     */
    public final EntityInsertionAdapter<HiddenFolderInfo> insertAdapter;


    /**
     * One compiled DELETE shared across calls; deleteByPackage acquires it and must release it
     * afterwards.
     */
    public final SharedSQLiteStatement deleteAdapter;

    public HideLockDaoImpl(@NonNull RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<HiddenFolderInfo>(database) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) stores NULL instead of 0 when an entity's id is 0. INSERT OR
                // REPLACE replaces an existing row that conflicts on a unique key instead of
                // failing.
                return "INSERT OR REPLACE INTO `hide_lock_app_info` (`id`,`packageName`,`extendStr1`,`extendStr2`,`extendStr3`,`extendInt1`,`extendInt2`,`extendInt3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, HiddenFolderInfo entity) {
                // Parameter indexes are 1-based and follow the column list, so index 2 is
                // packageName and index 8 is extendInt3.
                statement.bindLong(1,entity.id);
                // folderName is read through its getter here, while getAll writes the field
                // directly.
                if (entity.getFolderName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFolderName());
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
                if (entity.extraPath == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.extraPath);
                }
                // The three integer fields are bound directly, with no null branch.
                statement.bindLong(6,entity.itemCount);
                statement.bindLong(7,entity.sortOrder);
                statement.bindLong(8,entity.visibility);
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every row whose packageName column, which holds folderName, equals the
                // argument. A null argument matches no row, because `= NULL` is never true in
                // SQLite.
                final String _query = "DELETE FROM hide_lock_app_info WHERE packageName = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final HiddenFolderInfo record) {
        database.assertNotSuspendingTransaction();
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached; otherwise it rolls back, so a failed insert leaves the table unchanged.
        database.beginTransaction();
        try {
            insertAdapter.insert(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<HiddenFolderInfo> records) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list is written in one transaction, so either every row is stored or, if
            // any insert throws, none are.
            insertAdapter.insert(records);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteByPackage(final String packageName) {
        database.assertNotSuspendingTransaction();
        // The argument is bound before the transaction opens. The statement is released only after
        // endTransaction, so it can be reused even if the delete throws.
        final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
        int _argIndex = 1;
        if (packageName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, packageName);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAdapter.release(_stmt);
        }
    }

    @Override
    public List<HiddenFolderInfo> getAll() {
        final String _sql = "SELECT * FROM hide_lock_app_info";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // false asks for the cursor without copying it first, and null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop, so the physical column
            // order does not matter; a missing column throws immediately.
            @IntRange(from = 0) final int columnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            @IntRange(from = 0) final int packageNameColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            @IntRange(from = 0) final int extendStr1ColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr1");
            @IntRange(from = 0) final int extendStr2ColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr2");
            @IntRange(from = 0) final int extendStr3ColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr3");
            @IntRange(from = 0) final int extendInt1ColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt1");
            @IntRange(from = 0) final int extendInt2ColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt2");
            @IntRange(from = 0) final int extendInt3ColumnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt3");
            // The list is sized to the row count up front; an empty table returns an empty list,
            // not null.
            final List<HiddenFolderInfo> _result = new ArrayList<>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final HiddenFolderInfo _item;
                _item = new HiddenFolderInfo();
                final long _tmpId = _cursor.getLong(columnIndex);
                _item.id = _tmpId;
                final String _tmpPackageName;
                if (_cursor.isNull(packageNameColumnIndex)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(packageNameColumnIndex);
                }
                // The packageName column becomes folderName, the inverse of the binding at
                // parameter index 2.
                _item.folderName = _tmpPackageName;
                final String _tmpExtendStr1;
                if (_cursor.isNull(extendStr1ColumnIndex)) {
                    _tmpExtendStr1 = null;
                } else {
                    _tmpExtendStr1 = _cursor.getString(extendStr1ColumnIndex);
                }
                _item.belongTo = _tmpExtendStr1;
                final String _tmpExtendStr2;
                if (_cursor.isNull(extendStr2ColumnIndex)) {
                    _tmpExtendStr2 = null;
                } else {
                    _tmpExtendStr2 = _cursor.getString(extendStr2ColumnIndex);
                }
                _item.coverFilePath = _tmpExtendStr2;
                final String _tmpExtendStr3;
                if (_cursor.isNull(extendStr3ColumnIndex)) {
                    _tmpExtendStr3 = null;
                } else {
                    _tmpExtendStr3 = _cursor.getString(extendStr3ColumnIndex);
                }
                _item.extraPath = _tmpExtendStr3;
                final int _tmpExtendInt1;
                // Integer columns are read with no isNull check, unlike the string columns above.
                _tmpExtendInt1 = _cursor.getInt(extendInt1ColumnIndex);
                _item.itemCount = _tmpExtendInt1;
                final int _tmpExtendInt2;
                _tmpExtendInt2 = _cursor.getInt(extendInt2ColumnIndex);
                _item.sortOrder = _tmpExtendInt2;
                final int _tmpExtendInt3;
                _tmpExtendInt3 = _cursor.getInt(extendInt3ColumnIndex);
                _item.visibility = _tmpExtendInt3;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query in finally happens even when mapping a
            // row throws.
            _cursor.close();
            statement.release();
        }
    }
}
