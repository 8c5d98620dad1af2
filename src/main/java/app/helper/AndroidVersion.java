package app.helper;

import android.os.Build;

public class AndroidVersion {
    public static boolean isAtLeastR() {
        // API level 30 is Android 11.
        return Build.VERSION.SDK_INT >= 30;
    }

    /**
     * Shared storage is reached only through scoped access: from Android 11 on, as isAtLeastR.
     */
    public static boolean isScopedStorage() {
        return isAtLeastR();
    }
}
