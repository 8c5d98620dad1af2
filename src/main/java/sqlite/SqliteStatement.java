/*
 * Compiled statement that binds arguments, then runs as an update/delete or an insert.
 */
package sqlite;

public interface SqliteStatement extends StatementBinder {
    int executeUpdateDelete();

    long executeInsert();
}
