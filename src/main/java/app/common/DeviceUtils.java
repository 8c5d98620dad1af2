package app.common;

import android.os.Looper;

public class DeviceUtils {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
