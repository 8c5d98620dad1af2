package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import prefs.Prefs;

/**
 * The settings store: values from Firebase Remote Config, read the way RemoteConfigManager reads
 * them, plus the app's shared preferences file (prefs.Prefs) for values the app keeps itself.
 * Reading a value starts no fetch.
 */
public class SettingsStore {

    /**
     * Prefs key of the number of times the update dialog was put off.
     */
    private static final String KEY_UPDATE_LATER_COUNT = "update_later_count";

    /**
     * A key with no remote or default value (source 0), an empty value, an empty key or any error
     * gives defaultValue.
     */
    public static String getString(String key, String defaultValue) {
        try {
            if (TextUtils.isEmpty(key)) {
                return defaultValue;
            }
            FirebaseRemoteConfigValue configValue = FirebaseRemoteConfig.getInstance().getValue(key);
            if (configValue.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                return defaultValue;
            }
            String value = configValue.asString();
            return TextUtils.isEmpty(value) ? defaultValue : value;
        } catch (Throwable e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    /**
     * Same as AdConfig.getConfigString: an empty value becomes defaultValue.
     */
    public static String getConfigString(Context context, String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    /**
     * A value that is not a whole number gives defaultValue.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        String value = getString(key, String.valueOf(defaultValue));
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Reads the key prefix + key, for example "" + "ad_click_times".
     */
    public static int getIntWithPrefix(Context context, String prefix, String key, int defaultValue) {
        return getInt(context, (prefix == null ? "" : prefix) + key, defaultValue);
    }

    /**
     * Reads the key prefix + key. "1", "true", "yes" and "on" are true and "0", "false", "no" and
     * "off" are false, ignoring case; any other value gives defaultValue.
     */
    public static boolean getBoolean(Context context, String prefix, String key, boolean defaultValue) {
        String value = getString((prefix == null ? "" : prefix) + key, "").trim();
        if ("1".equals(value) || "true".equalsIgnoreCase(value) || "yes".equalsIgnoreCase(value) || "on".equalsIgnoreCase(value)) {
            return true;
        }
        if ("0".equals(value) || "false".equalsIgnoreCase(value) || "no".equalsIgnoreCase(value) || "off".equalsIgnoreCase(value)) {
            return false;
        }
        return defaultValue;
    }

    /**
     * The app's shared preferences file, the same one prefs.Prefs opens.
     */
    public static SharedPreferences getPreferences(Context context) {
        return Prefs.getInstance(context).sp;
    }

    public static SharedPreferences getPrefs(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences prefs(Context context) {
        return getPreferences(context);
    }

    public static void setUpdateLaterCount(Context context, int count) {
        getPreferences(context).edit().putInt(KEY_UPDATE_LATER_COUNT, count).apply();
    }
}
