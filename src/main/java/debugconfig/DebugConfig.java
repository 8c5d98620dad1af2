package debugconfig;

import android.content.Context;
import android.content.SharedPreferences;

import app.global.MainApplication;

/**
 * Values a debug build may override (SharedPreferences "debug_config"); read in debug mode in
 * place of the remote configuration.
 */
public class DebugConfig {

    private static SharedPreferences prefs() {
        Context context = MainApplication.appContext;
        return context == null ? null : context.getSharedPreferences("debug_config", Context.MODE_PRIVATE);
    }

    /** The override for key, or "" when none is set. */
    public static String getValue(String key) {
        return getValueOrDefault(key, "");
    }

    public static String getValueOrDefault(String key, String defaultValue) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return defaultValue;
        }
        String value = prefs.getString(key, null);
        return value == null || value.isEmpty() ? defaultValue : value;
    }
}
