package phone;

import android.os.Build;

public class PhoneInfo {

    /** The device model, e.g. "Pixel 7". */
    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }
}
