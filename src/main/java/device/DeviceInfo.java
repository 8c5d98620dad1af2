package device;

import android.content.Context;
import android.provider.Settings;
import android.view.HapticFeedbackConstants;
import android.view.View;

import app.global.MainApplication;

/**
 * Small device helpers (one file, as callers name it): the tap feedback of list rows, and
 * whether the device shows heads-up notifications (the recall notification's heads-up layout).
 */
public class DeviceInfo {

    /** A short key-press vibration from the view, if the system's touch feedback is on. */
    public static void feedback(View view) {
        if (view != null) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
    }

    /**
     * Whether the device shows heads-up notifications: the system's heads-up switch
     * ("heads_up_notifications_enabled" in Settings.Global, on unless set to 0). Nothing in the
     * program says what this check was; this reading keeps PelraTroWorker plain: it gives the
     * heads-up layout when heads-up is shown, else the expanded layout.
     */
    public static boolean isDeviceEnabled() {
        Context context = MainApplication.context;
        if (context == null) {
            return true;
        }
        return Settings.Global.getInt(context.getContentResolver(), "heads_up_notifications_enabled", 1) != 0;
    }
}
