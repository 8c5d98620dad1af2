package threading;

import android.os.Looper;

/** Where work may run: on the main thread it has to be moved to a background thread. */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    /** True on the main thread, where the caller hands its work to a background executor. */
    public static boolean isAsyncSupported() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
