/*
 * Contract for opening a SqliteDb: a Factory builds a helper from an OpenConfig, whose Callback
 * receives configure, create, upgrade, downgrade and open events with the database and carries the
 * version passed at its construction.
 */
package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;
import java.io.File;

public interface SqliteOpenHelper extends Closeable {
    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    SqliteDb getWritableDatabase();

    @Override
    void close();

    class OpenConfig {
        public final Context context;
        public final String name;
        public final Callback callback;
        public final boolean useNoBackupDirectory;

        public OpenConfig(Context context, String name, Callback callback, boolean useNoBackupDirectory) {
            this.context = context;
            this.name = name;
            this.callback = callback;
            this.useNoBackupDirectory = useNoBackupDirectory;
        }
    }

    interface Factory {
        SqliteOpenHelper create(OpenConfig configuration);
    }

    abstract class Callback {
        /**
         * Version handed to the callback at construction; it is final, so one Callback serves one
         * version.
         */
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onConfigure(SqliteDb database);

        public abstract void onCreate(SqliteDb database);

        public abstract void onUpgrade(SqliteDb database, int oldVersion, int newVersion);

        public abstract void onDowngrade(SqliteDb database, int oldVersion, int newVersion);

        public abstract void onOpen(SqliteDb database);

        public final void deleteDatabase(String name) {
            // ":memory:" in any letter case and empty or whitespace-only names are skipped; a null
            // name throws from equalsIgnoreCase.
            if (name.equalsIgnoreCase(":memory:")
                    || name.trim().length() == 0) return;
            // Any exception from the delete is swallowed, so callers get no signal whether the
            // file was removed.
            try {
                SQLiteDatabase.deleteDatabase(new File(name));
            } catch (Exception ignored) {
                /* do nothing */
            }
        }
    }
}
