/*
 * Base for database work items that carry a kind and a level and run against the database passed
 * to dispatch.
 */
package app.operation;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class Operation {


    public final int kind;
    public final int level;

    public Operation(int kind, int level) {
        this.kind = kind;
        this.level = level;

    }

    public abstract void dispatch(SupportSQLiteDatabase sqlitedb);

}
