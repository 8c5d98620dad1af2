package app.hider.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.storage2.TextHolder;
import app.crash.e0_2;
import app.crash.g0_2;
import app.crash.j0_2;
import app.crash.n_2;
import w1.c_2;
import sqlite.f_2;

/**
 * Reads and writes hider_fake_space. Of a TextHolder, only its value field reaches the table, as
 * spacePassword.
 */
public final class FakeSpaceDaoImpl implements FakeSpaceDao {
    public final e0_2 __db;

    public final n_2<TextHolder> __insertionAdapterOfTextHolder;

    public final j0_2 __preparedStmtOfDeleteBySpacePassword;

    public final j0_2 __preparedStmtOfDeleteAll;

    public FakeSpaceDaoImpl(final e0_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfTextHolder = new n_2<TextHolder>(__db) {
            @Override
            public String b() {
                // nullif(?, 0) turns the id bound as 0 into NULL, so id is always inserted as
                // NULL.
                return "INSERT OR ABORT INTO `hider_fake_space` (`id`,`spacePassword`,`extendStr1`,`extendStr2`,`extendStr3`,`extendInt1`,`extendInt2`,`extendInt3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void d(final f_2 statement, final TextHolder entity) {
                // A null entity throws NullPointerException here, before any column is bound.
                Objects.requireNonNull(entity);
                // Only the password is stored; the other columns get their defaults.
                statement.o(1, 0L);
                // A null value is stored as SQL NULL rather than rejected.
                if (entity.value == null) {
                    statement.s(2);
                } else {
                    statement.g(2, entity.value);
                }
                statement.s(3);
                statement.s(4);
                statement.s(5);
                statement.o(6, 0L);
                statement.o(7, 0L);
                statement.o(8, 0L);
            }
        };
        this.__preparedStmtOfDeleteBySpacePassword = new j0_2(__db) {
            @Override
            public String b() {
                final String query = "DELETE FROM hider_fake_space WHERE spacePassword = ?";
                return query;
            }
        };
        this.__preparedStmtOfDeleteAll = new j0_2(__db) {
            @Override
            public String b() {
                final String query = "DELETE FROM hider_fake_space";
                return query;
            }
        };
    }

    @Override
    public void insert(final TextHolder file) {
        __db.b();
        __db.a();
        __db.j();
        try {
            // If the insert throws, o() is skipped while k() in finally still runs.
            __insertionAdapterOfTextHolder.f(file);
            __db.o();
        } finally {
            __db.k();
        }
    }

    @Override
    public void deleteBySpacePassword(final String spacePassword) {
        __db.b();
        final f_2 _stmt = __preparedStmtOfDeleteBySpacePassword.a();
        int _argIndex = 1;
        // A null argument binds NULL, and spacePassword = NULL matches no row in SQL, so nothing
        // is deleted.
        if (spacePassword == null) {
            _stmt.s(_argIndex);
        } else {
            _stmt.g(_argIndex, spacePassword);
        }
        __db.a();
        __db.j();
        try {
            _stmt.F();
            __db.o();
        } finally {
            __db.k();
            __preparedStmtOfDeleteBySpacePassword.c(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        __db.b();
        final f_2 _stmt = __preparedStmtOfDeleteAll.a();
        __db.a();
        __db.j();
        try {
            _stmt.F();
            __db.o();
        } finally {
            __db.k();
            __preparedStmtOfDeleteAll.c(_stmt);
        }
    }

    @Override
    public List<String> getSpacePasswords() {
        // There is no ORDER BY, so the order of the returned passwords is not fixed.
        final String _sql = "SELECT spacePassword FROM hider_fake_space";
        final g0_2 _statement = g0_2.d(_sql, 0);
        __db.b();
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
            // The list is sized from the row count. An empty table gives an empty list, never
            // null.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // NULL passwords are kept as null list entries, so callers must allow nulls.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed in finally, so it is released even if a read throws.
            _cursor.close();
            _statement.e();
        }
    }
}
