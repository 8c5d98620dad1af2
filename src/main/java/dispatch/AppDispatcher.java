package dispatch;

import android.content.Context;

import prefs.Prefs;

/**
 * Per-process holder of the update module's state, kept against the application context.
 */
public final class AppDispatcher {

    /**
     * Prefs key of the time the last update package was downloaded, in epoch milliseconds.
     */
    private static final String KEY_LAST_UPDATE_TIME = "pl_lusct";

    private static volatile AppDispatcher instance;

    public final Context appContext;

    private AppDispatcher(Context appContext) {
        this.appContext = appContext;
    }

    public static AppDispatcher get(Context context) {
        if (instance == null) {
            synchronized (AppDispatcher.class) {
                if (instance == null) {
                    Context application = context.getApplicationContext();
                    instance = new AppDispatcher(application != null ? application : context);
                }
            }
        }
        return instance;
    }

    public void setLastUpdateTime(long time) {
        Prefs.getInstance(appContext).sp.edit().putLong(KEY_LAST_UPDATE_TIME, time).apply();
    }
}
