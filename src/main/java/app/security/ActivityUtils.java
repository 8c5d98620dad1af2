package app.security;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.WindowManager;

import app.helper.AppHelper;

public class ActivityUtils {

    /** True when some activity on the device handles the intent. */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        try {
            return !context.getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isResolvable(Context context, Intent intent) {
        return isIntentAvailable(context, intent);
    }

    /**
     * The window settings the app's own pages share, for a page that is not a BaseActivity: as in
     * BaseActivity.checkScreenShort, screenshots are blocked (FLAG_SECURE) unless the
     * "screenshot_switch" setting is off.
     */
    public static void applyWindowSettings(Activity activity) {
        if (AppHelper.getBoolean("screenshot_switch", true)) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }
}
