package settings;

import app.helper.AppHelper;

/**
 * Launch counting for the home upgrade prompt (app.detail.CallbackAdapter).
 */
public final class AppSettings {
    private static final String KEY_LAUNCH_COUNT = "launch_count";

    /** Whether this process has been counted yet. */
    private static boolean counted;

    private AppSettings() {
    }

    /** How many launches (processes) of the app have asked so far, this one included. */
    public static synchronized int getLaunchCount() {
        int count = AppHelper.getInt(KEY_LAUNCH_COUNT, 0);
        if (!counted) {
            counted = true;
            count++;
            AppHelper.putInt(KEY_LAUNCH_COUNT, count);
        }
        return count;
    }
}
