/*
 * Chooses settings screens using the ro.build.version.emui system property, whose major version is
 * parsed once in the constructor. Overlay tries three fixed activities, in order, only if the
 * standard overlay action does not resolve. Battery and autostart walk ordered lists of keys in
 * the D and C maps and return the first that resolves, replacing the standard result. Some
 * autostart keys are gated on the parsed version or on Build.DEVICE, and some also set a fallback.
 * Any exception during a walk ends it and returns the result as it stood.
 */
package permission;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import app.security.ActivityUtils;
import data.ApiResponse;
import data.PermissionIntent;

public class HuaweiPermissionHelper extends BasePermissionHelper {

    /**
     * Major version parsed from the property, or 0 when the prefix is absent, nothing follows it,
     * or the number is malformed; autostart keys 5 and 2 compare against it.
     */
    public int emuiVersion;

    public HuaweiPermissionHelper(ApiResponse intentsD) {
        super(intentsD);

        // Major EMUI version taken from a value like "EmotionUI_8.0.0"
        String emui = ActivityUtils.getSystemProperty("ro.build.version.emui");
        int emuiIndex = emui.indexOf("EmotionUI_");
        int version = 0;
        if (emuiIndex >= 0) {
            // Skips the 10 characters of "EmotionUI_". For "EmotionUI_8.0.0" this points at
            // "8.0.0", the split on dots gives "8", and parseFloat followed by the int cast gives
            // 8.
            emuiIndex += 10;
            // If the prefix ends the string, nothing follows it, so version stays 0.
            if (emuiIndex < emui.length()) {
                try {
                    version = (int) Float.parseFloat(emui.substring(emuiIndex).split("\\.")[0]);
                } catch (Exception e) {
                    // A part such as "abc" fails to parse; the error is printed and version stays
                    // 0.
                    e.printStackTrace();
                }
            }
        }

        emuiVersion = version;
    }


    /**
     * Get the result for overlay permission.
     * Should check if the intent in the end is supported on this device.
     */
    @Override
    public PermissionIntent getOverlayResult(Context context) {
        PermissionIntent result = super.getOverlayResult(context);
        // A resolvable standard overlay action wins. The activities below are tried only when it
        // is missing, and the first match is returned.
        if (result.intent != null) {
            return result;
        }

        //Option 2
        Intent intent = new Intent();
        intent.setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity");
        if (ActivityUtils.isResolvable(context, intent)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            result.intent = intent;
            return result;
        }

        //Option 3
        intent = new Intent();
        intent.setClassName("com.huawei.systemmanager", "com.huawei.notificationmanager.ui.NotificationManagmentActivity");
        if (ActivityUtils.isResolvable(context, intent)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            result.intent = intent;
            return result;
        }

        //Option 4
        intent = new Intent();
        intent.setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.mainscreen.MainScreenActivity");
        if (ActivityUtils.isResolvable(context, intent)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            result.intent = intent;
            return result;
        }

        // If none resolves, the result still has no intent, as from the base class.
        return result;
    }


    @Override
    public PermissionIntent getBatteryResult(Context context) {
        // Unlike overlay, a resolvable key 1 (or else key 2) of the D map replaces the standard
        // battery intent, and index records that key.
        PermissionIntent result = super.getBatteryResult(context);
        try {
            //Option-1
            Intent intent = getIntentFromD(1);
            if (ActivityUtils.isResolvable(context, intent)) {
                result.index = 1;
                result.intent = intent;
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return result;
            }

            //Option-2
            intent = getIntentFromD(2);
            if (ActivityUtils.isResolvable(context, intent)) {
                result.index = 2;
                result.intent = intent;
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return result;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }


    @Override
    public PermissionIntent getAutostartResult(Context context) {
        // Keys are tried in the order 7, 6, 1, 5, 2, 3, 4, not numerically. Keys 7, 6 and 5 always
        // set the intent as its own fallback, keys 2 and 4 only under extra conditions, and keys 1
        // and 3 never.
        PermissionIntent result = super.getAutostartResult(context);
        try {
            //Option-7
            Intent intent = getIntentFromC(7);
            if (ActivityUtils.isResolvable(context, intent)) {
                result.index = 7;
                result.intent = intent;
                result.setFallback(intent, null);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return result;
            }

            //Option-6
            intent = getIntentFromC(6);
            if (ActivityUtils.isResolvable(context, intent)) {
                result.index = 6;
                result.intent = intent;
                result.setFallback(intent, null);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return result;
            }

            //Option-1
            intent = getIntentFromC(1);
            if (ActivityUtils.isResolvable(context, intent)) {
                result.index = 1;
                result.intent = intent;
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return result;
            }

            //Option-5
            intent = getIntentFromC(5);
            // Key 5 counts only on version 8, and the && short-circuits so isResolvable is not
            // called otherwise. For example, version 9 with only key 2 resolvable skips this step
            // and takes key 2 below, with a fallback.
            if (emuiVersion == 8
                    && ActivityUtils.isResolvable(context, intent)) {
                result.index = 5;
                result.intent = intent;
                result.setFallback(intent, null);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return result;
            }

            //Option-2
            intent = getIntentFromC(2);
            // Key 2 needs version 4 or newer and a device other than "hwmt7"; on that device the
            // walk continues to keys 3 and 4.
            if (emuiVersion >= 4
                    && ActivityUtils.isResolvable(context, intent) && !"hwmt7".equals(Build.DEVICE)) {
                result.index = 2;
                result.intent = intent;
                // Only version 8 and above also set the fallback, so version 5 picks key 2 with
                // none.
                if (emuiVersion >= 8) {
                    result.setFallback(intent, null);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return result;
            }

            //Option-3
            intent = getIntentFromC(3);
            if (ActivityUtils.isResolvable(context, intent)) {
                result.index = 3;
                result.intent = intent;
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return result;
            }

            //Option-4
            intent = getIntentFromC(4);
            if (ActivityUtils.isResolvable(context, intent)) {
                // Key 4 gets a fallback only on the "hwmt7" device, which skipped key 2 above.
                if ("hwmt7".equals(Build.DEVICE)) {
                    result.setFallback(intent, null);
                }
                result.index = 4;
                result.intent = intent;
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return result;
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }
}
