package device;

import android.view.HapticFeedbackConstants;
import android.view.View;

/**
 * Small device helpers (one file, as callers name it): the tap feedback of list rows.
 */
public class DeviceInfo {

    /** A short key-press vibration from the view, if the system's touch feedback is on. */
    public static void feedback(View view) {
        if (view != null) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
    }
}
