package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences file, shared by one instance per process. It holds stored
 * configuration values and the update module's "pl_lusct" last-update time.
 */
public final class Prefs {

    private static final String NAME = "prefs";

    private static volatile Prefs instance;

    public final SharedPreferences sp;

    private Prefs(Context context) {
        Context application = context.getApplicationContext();
        sp = (application != null ? application : context).getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static Prefs getInstance(Context context) {
        if (instance == null) {
            synchronized (Prefs.class) {
                if (instance == null) {
                    instance = new Prefs(context);
                }
            }
        }
        return instance;
    }

    /**
     * A missing key, or one stored with another type, reads as the default.
     */
    public static String getString(Context context, String key, String defaultValue) {
        try {
            return getInstance(context).sp.getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }
}
