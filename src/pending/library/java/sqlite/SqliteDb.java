/*
 * Closable database handle contract: transaction control, plain and argument-bound SQL execution,
 * compiled statements, cursor queries built from SupportSQLiteQuery with optional cancellation,
 * and state checks such as path, open state, lock ownership and attached databases.
 */
package sqlite;

import android.database.Cursor;
import android.database.SQLException;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

public interface SqliteDb extends Closeable {
    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    void execSQL(String sql) throws SQLException;

    void execSQLWithArgs(String sql, Object[] args) throws SQLException;

    Cursor rawQuery(String sql);

    boolean isDbLockedByCurrentThread();

    SqliteStatement compileStatement(String sql);

    String getPath();

    boolean isOpen();

    Cursor query(SupportSQLiteQuery query);

    /**
     * Same as query but takes a CancellationSignal that can abort the running query.
     */
    Cursor queryWithSignal(SupportSQLiteQuery query, CancellationSignal cancellationSignal);

    void releaseLocks();

    List<Pair<String, String>> getAttachedDatabases();

    boolean inTransaction();
}
