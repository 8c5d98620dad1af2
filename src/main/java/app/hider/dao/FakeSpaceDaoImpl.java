/*
 * Backs FakeSpaceDao with Room against the hider_fake_space table, where each row holds one
 * password string and the other columns get fixed values on insert. The constructor builds the
 * insert adapter and two reusable delete statements once. Each method then borrows its statement,
 * runs it in its own transaction and hands it back. Calls may come in any order, but not from the
 * main thread.
 */
package app.hider.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.storage2.TextHolder;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FakeSpaceDaoImpl implements FakeSpaceDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<TextHolder> __insertionAdapterOfTextHolder;

    public final SharedSQLiteStatement __preparedStmtOfDeleteBySpacePassword;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public FakeSpaceDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Binding 0 for the id makes nullif(?, 0) yield NULL, so the new row gets an id chosen by
        // the database rather than 0.
        this.__insertionAdapterOfTextHolder = new EntityInsertionAdapter<TextHolder>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `hider_fake_space` (`id`,`spacePassword`,`extendStr1`,`extendStr2`,`extendStr3`,`extendInt1`,`extendInt2`,`extendInt3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final TextHolder entity) {
                // A null entity throws NullPointerException before anything is bound, so the
                // surrounding insert transaction ends without committing.
                Objects.requireNonNull(entity);
                // Only the password is stored; the other columns get their defaults.
                statement.bindLong(1, 0L);
                // TextHolder.value is the password written to spacePassword, and null stores SQL
                // NULL.
                if (entity.value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.value);
                }
                statement.bindNull(3);
                statement.bindNull(4);
                statement.bindNull(5);
                statement.bindLong(6, 0L);
                statement.bindLong(7, 0L);
                statement.bindLong(8, 0L);
            }
        };
        this.__preparedStmtOfDeleteBySpacePassword = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM hider_fake_space WHERE spacePassword = ?";
                return query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM hider_fake_space";
                return query;
            }
        };
    }

    @Override
    public void insert(final TextHolder file) {
        // setTransactionSuccessful is reached only when the adapter returns normally, so an ABORT
        // conflict or any other exception is rolled back by endTransaction.
        __db.assertNotMainThread();
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTextHolder.insert(file);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByPassword(final String spacePassword) {
        __db.assertNotMainThread();
        // acquire hands back the shared compiled statement when it is free, and otherwise a fresh
        // one. The release in finally returns it even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySpacePassword.acquire();
        int _argIndex = 1;
        // A null argument binds NULL, and spacePassword = NULL is never true in SQL, so
        // deleteByPassword(null) removes nothing, not even rows whose password is null.
        if (spacePassword == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, spacePassword);
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteBySpacePassword.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<String> getAllPasswords() {
        final String _sql = "SELECT spacePassword FROM hider_fake_space";
        // Borrows a pooled query with no arguments. Its release in finally comes after the cursor
        // is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Presized to the row count, so an empty table gives an empty list.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
