/*
 * Stores and reads intruder records in hider_intruder_info through Room. insert writes an
 * IntruderInfo with INSERT OR REPLACE. updateChecked and deleteByPath act on every row with a
 * given filePath. getAll and getUnchecked turn rows back into IntruderInfo objects with one shared
 * column mapping. photoPath, videoPath and thumbPath live in extendStr1 to 3, and attemptCount,
 * photoWidth and photoHeight in extendInt1 to 3, so the bind side and both readers must change
 * together. Every call needs a worker thread, and each write runs in its own transaction.
 */
package app.hider.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.storage2.IntruderInfo;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class IntruderDaoImpl implements IntruderDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<IntruderInfo> __insertionAdapterOfIntruderInfo;

    public final SharedSQLiteStatement __preparedStmtOfUpdateChecked;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByFilePath;

    public IntruderDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // OR REPLACE deletes a row whose key clashes and writes the new one instead of failing.
        // With id 0, nullif yields NULL and the database assigns a fresh id.
        this.__insertionAdapterOfIntruderInfo = new EntityInsertionAdapter<IntruderInfo>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `hider_intruder_info` (`id`,`packageName`,`filePath`,`checked`,`timestamp`,`extendStr1`,`extendStr2`,`extendStr3`,`extendInt1`,`extendInt2`,`extendInt3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final IntruderInfo entity) {
                statement.bindLong(1, entity.id);
                if (entity.packageName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.packageName);
                }
                if (entity.filePath == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.filePath);
                }
                // The flag is stored as 1 or 0. Both readers turn any nonzero value back into
                // true.
                final int _tmp = entity.isChecked ? 1 : 0;
                statement.bindLong(4, _tmp);
                statement.bindLong(5, entity.timestamp);
                if (entity.photoPath == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.photoPath);
                }
                if (entity.videoPath == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.videoPath);
                }
                if (entity.thumbPath == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.thumbPath);
                }
                // These fill the generic integer columns in this order, and getAll and
                // getUnchecked read them back in the same order.
                statement.bindLong(9, entity.attemptCount);
                statement.bindLong(10, entity.photoWidth);
                statement.bindLong(11, entity.photoHeight);
            }
        };
        this.__preparedStmtOfUpdateChecked = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "UPDATE hider_intruder_info SET checked = ? WHERE filePath = ?";
                return query;
            }
        };
        this.__preparedStmtOfDeleteByFilePath = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM hider_intruder_info WHERE filePath = ?";
                return query;
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public void insert(final IntruderInfo intruderInfo) {
        __db.assertNotMainThread();
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If binding or the insert throws, the transaction ends without being marked
            // successful and the write is rolled back.
            __insertionAdapterOfIntruderInfo.insert(intruderInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateChecked(final String filePath, final int checked) {
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChecked.acquire();
        int _argIndex = 1;
        // checked is bound as given, not clamped to 0 or 1. updateChecked(path, 2) stores 2, which
        // getAll reads as true and getUnchecked, matching only 0, leaves out.
        _stmt.bindLong(_argIndex, checked);
        _argIndex = 2;
        // A null filePath binds NULL, which no row equals, so nothing is updated. A non-null path
        // updates every row that shares it.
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
            // Frees the shared statement when it is the one held by the holder.
            final SharedSQLiteStatement _holder = __preparedStmtOfUpdateChecked;
            _holder.release(_stmt);
        }
    }

    @Override
    public void deleteByPath(final String filePath) {
        __db.assertNotMainThread();
        // Removes every record with this path. A null path removes none, since = NULL never
        // matches.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFilePath.acquire();
        int _argIndex = 1;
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
            __preparedStmtOfDeleteByFilePath.release(_stmt);
        }
    }

    @Override
    public List<IntruderInfo> getAll() {
        // Newest first by timestamp; SQLite column names ignore case, so TIMESTAMP is the
        // timestamp column. Rows with equal timestamps come back in no fixed order.
        final String _sql = "SELECT * FROM hider_intruder_info order by TIMESTAMP desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by name once per query. The extendStr and extendInt columns
            // map onto the same entity fields that the insert binds.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr1");
            final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr2");
            final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr3");
            final int _cursorIndexOfAttemptCount = CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt1");
            final int _cursorIndexOfPhotoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt2");
            final int _cursorIndexOfPhotoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt3");
            // Presized to the row count, so an empty table yields an empty list, not null.
            final List<IntruderInfo> _result = new ArrayList<IntruderInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final IntruderInfo _item;
                _item = new IntruderInfo();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _item.packageName = null;
                } else {
                    _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                if (_cursor.isNull(_cursorIndexOfFilePath)) {
                    _item.filePath = null;
                } else {
                    _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
                // Any nonzero stored value, such as the 2 left by updateChecked(path, 2), reads as
                // checked.
                _item.isChecked = _tmp != 0;
                _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                if (_cursor.isNull(_cursorIndexOfPhotoPath)) {
                    _item.photoPath = null;
                } else {
                    _item.photoPath = _cursor.getString(_cursorIndexOfPhotoPath);
                }
                if (_cursor.isNull(_cursorIndexOfVideoPath)) {
                    _item.videoPath = null;
                } else {
                    _item.videoPath = _cursor.getString(_cursorIndexOfVideoPath);
                }
                if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                    _item.thumbPath = null;
                } else {
                    _item.thumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                }
                // getInt gives 0 for a NULL column, so missing counts and sizes arrive as 0.
                _item.attemptCount = _cursor.getInt(_cursorIndexOfAttemptCount);
                _item.photoWidth = _cursor.getInt(_cursorIndexOfPhotoWidth);
                _item.photoHeight = _cursor.getInt(_cursorIndexOfPhotoHeight);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<IntruderInfo> getUnchecked() {
        // Compares checked with the literal '0'. There is no ORDER BY, so rows come back in no
        // fixed order.
        final String _sql = "SELECT * FROM hider_intruder_info where checked = '0' ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr1");
            final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr2");
            final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "extendStr3");
            final int _cursorIndexOfAttemptCount = CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt1");
            final int _cursorIndexOfPhotoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt2");
            final int _cursorIndexOfPhotoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "extendInt3");
            // The row mapping below is the same as in getAll, so a change to one column mapping
            // must be made in both.
            final List<IntruderInfo> _result = new ArrayList<IntruderInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final IntruderInfo _item;
                _item = new IntruderInfo();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _item.packageName = null;
                } else {
                    _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                if (_cursor.isNull(_cursorIndexOfFilePath)) {
                    _item.filePath = null;
                } else {
                    _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
                _item.isChecked = _tmp != 0;
                _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                if (_cursor.isNull(_cursorIndexOfPhotoPath)) {
                    _item.photoPath = null;
                } else {
                    _item.photoPath = _cursor.getString(_cursorIndexOfPhotoPath);
                }
                if (_cursor.isNull(_cursorIndexOfVideoPath)) {
                    _item.videoPath = null;
                } else {
                    _item.videoPath = _cursor.getString(_cursorIndexOfVideoPath);
                }
                if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                    _item.thumbPath = null;
                } else {
                    _item.thumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                }
                _item.attemptCount = _cursor.getInt(_cursorIndexOfAttemptCount);
                _item.photoWidth = _cursor.getInt(_cursorIndexOfPhotoWidth);
                _item.photoHeight = _cursor.getInt(_cursorIndexOfPhotoHeight);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Same cleanup order as getAll: close the cursor first, then return the query to the
            // pool.
            _cursor.close();
            _statement.release();
        }
    }
}
