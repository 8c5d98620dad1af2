/*
 * Keeps the permission guide's flags and last fetch time in one private preferences file,
 * "permission_prefs"; each put method writes a single key through apply, so later reads see the
 * value at once while the disk write finishes in the background.
 */
package app.security;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The permission manager's own preferences file.
 */
public class PrefsStore {

    private static final PrefsStore INSTANCE = new PrefsStore();

    public static PrefsStore getInstance() {
        return INSTANCE;
    }

    /**
     * Every read and write in this class resolves the file by this one name, so keys from
     * PermissionManager never mix with other preference files.
     */
    public SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("permission_prefs", Context.MODE_PRIVATE);
    }

    public void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public void putLong(Context context, String key, long value) {
        getPrefs(context).edit().putLong(key, value).apply();
    }

    public void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }
}
