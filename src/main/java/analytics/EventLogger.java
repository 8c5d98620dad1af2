package analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import util.PinyinHelper;

/**
 * Analytics and ad-order checks of the ad revenue helper (AdRevenueHelper).
 */
public final class EventLogger {
    private static final String TAG = "EventLogger";

    private EventLogger() {
    }

    /** Logs the event with its params to Firebase Analytics; echoed to logcat when debugLog. */
    public static void logEvent(Context context, String name, Bundle params, boolean debugLog) {
        if (context == null) {
            return;
        }
        FirebaseAnalytics.getInstance(context).logEvent(name, params);
        if (debugLog) {
            Log.d(TAG, name + " " + params);
        }
    }

    /**
     * Whether an ad-order entry ("am1-<format>-<publisher>/<slot>") of the placement can be used:
     * ad-free users get no ad units, and the entry must name a whole unit (publisher and slot).
     */
    public static boolean isAllowed(Context context, String placementId, String order) {
        if (context == null || order == null || PinyinHelper.isAdsDisabled(context)) {
            return false;
        }
        int formatEnd = order.indexOf('-', order.indexOf('-') + 1);
        if (formatEnd < 0) {
            return false;
        }
        String unit = order.substring(formatEnd + 1);
        int slash = unit.indexOf('/');
        return slash > 0 && slash < unit.length() - 1;
    }
}
