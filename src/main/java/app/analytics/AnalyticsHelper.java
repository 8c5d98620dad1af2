package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Firebase Analytics naming: event and parameter names of at most 40 letters, digits and
 * underscores starting with a letter, parameter values of at most 100 characters.
 */
public final class AnalyticsHelper {
    private static final int MAX_NAME_LENGTH = 40;
    private static final int MAX_VALUE_LENGTH = 100;

    private AnalyticsHelper() {
    }

    /** Events can be logged: Firebase Analytics is available in this process. */
    public static boolean isEnabled(Context context) {
        try {
            return FirebaseAnalytics.getInstance(context) != null;
        } catch (Throwable t) {
            return false;
        }
    }

    /** The name with other characters made underscores, a leading non-letter dropped, cut to 40. */
    public static String formatName(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(name.length());
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            boolean letter = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
            if (out.length() == 0 && !letter) {
                continue;
            }
            out.append(letter || (c >= '0' && c <= '9') || c == '_' ? c : '_');
        }
        return out.length() > MAX_NAME_LENGTH ? out.substring(0, MAX_NAME_LENGTH) : out.toString();
    }

    /** The value cut to 100 characters. */
    public static String formatValue(String value) {
        if (value == null) {
            return "";
        }
        return value.length() > MAX_VALUE_LENGTH ? value.substring(0, MAX_VALUE_LENGTH) : value;
    }

    /** Logs the event with one string parameter, when analytics is available. */
    public static void logEvent(Context context, String event, String key, String value) {
        if (context == null || !isEnabled(context)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(formatName(key), formatValue(value));
        FirebaseAnalytics.getInstance(context).logEvent(formatName(event), bundle);
    }
}
