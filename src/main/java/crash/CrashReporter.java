package crash;

import android.util.Log;

/**
 * The app's crash log: messages and caught exceptions go to the system log under one tag.
 */
public class CrashReporter {
    public static final String TAG = "CrashReporter";

    public static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.w(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "recorded exception", throwable);
    }
}
