/*
 * Uses key 1 of the D map for battery and key 1 of the C map for autostart, each overriding the
 * base result only when it resolves. Both set the chosen intent as its own fallback, with a null
 * second argument, and index 1. On failure or any thrown error, the base result comes back
 * unchanged.
 */
package permission;

import android.content.Context;
import android.content.Intent;
import app.security.ActivityUtils;
import data.ApiResponse;
import data.PermissionIntent;

public class SettingsPermissionHelper extends BasePermissionHelper {
    public SettingsPermissionHelper(ApiResponse intentsD) {
        super(intentsD);
    }

    @Override
    public PermissionIntent getBatteryResult(Context context) {
        PermissionIntent result = super.getBatteryResult(context);
        try {
            Intent intent = getIntentFromD(1);
            if (ActivityUtils.isResolvable(context, intent)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                result.intent = intent;
                // Unlike the launcher helper, this one also registers the selected intent as the
                // fallback.
                result.setFallback(intent, null);
                result.index = 1;
                return result;
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }


    @Override
    public PermissionIntent getAutostartResult(Context context) {
        PermissionIntent result = super.getAutostartResult(context);
        try {
            Intent intent = getIntentFromC(1);
            if (ActivityUtils.isResolvable(context, intent)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                result.intent = intent;
                result.setFallback(intent, null);
                result.index = 1;
                return result;
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }
}
