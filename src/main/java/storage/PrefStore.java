package storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import app.global.MainApplication;

/**
 * One named preferences file of the upgrade module, one instance per name and process.
 */
public final class PrefStore {

    public static final Factory factory = new Factory();

    public final SharedPreferences preferences;

    private PrefStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Stores the value under key; commit writes at once, otherwise in the background. The last
     * argument is the Kotlin default-argument mask of the callers and is not used.
     */
    public static void putInt(PrefStore store, String key, int value, boolean commit, int defaultsMask) {
        SharedPreferences.Editor editor = store.preferences.edit().putInt(key, value);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static void putBoolean(PrefStore store, String key, boolean value) {
        store.preferences.edit().putBoolean(key, value).apply();
    }

    public static final class Factory {
        private final Map<String, PrefStore> stores = new HashMap<>();

        public synchronized PrefStore get(String name) {
            PrefStore store = stores.get(name);
            if (store == null) {
                store = new PrefStore(MainApplication.appContext.getSharedPreferences(name, Context.MODE_PRIVATE));
                stores.put(name, store);
            }
            return store;
        }
    }
}
