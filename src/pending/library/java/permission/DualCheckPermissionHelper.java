/*
 * Picks a battery or autostart screen only when two entries of the same option map both resolve:
 * key 1 is the intent returned and key 2 serves only as a check. If either fails, or any error is
 * thrown, the base class result is returned unchanged. Overlay and usage access behave as in the
 * base class.
 */
package permission;

import android.content.Context;
import android.content.Intent;
import app.security.ActivityUtils;
import data.ApiResponse;
import data.PermissionIntent;

public class DualCheckPermissionHelper extends BasePermissionHelper {
    public DualCheckPermissionHelper(ApiResponse intentsD) {
        super(intentsD);
    }

    @Override
    public PermissionIntent getBatteryResult(Context context) {
        PermissionIntent result = super.getBatteryResult(context);
        try {
            //Option-1 - both the first and the second intent must resolve.
            Intent intent = getIntentFromD(1);
            if (ActivityUtils.isResolvable(context, intent)) {
                // Read directly from the map; a missing map throws, is caught below, and leaves
                // the base result.
                Intent compare = intents.intentsD.get(2);
                if (!ActivityUtils.isResolvable(context, compare)) {
                    // Key 1 alone is not enough; without key 2 the base result, possibly holding
                    // the standard battery action, is returned.
                    return result;
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                result.intent = intent;
                // The chosen intent also becomes its own fallback, and index 1 records which map
                // key won; getAutostartResult follows the same steps with the C map.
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
            //Option-1 - both the first and the second intent must resolve.
            Intent intent = getIntentFromC(1);
            if (ActivityUtils.isResolvable(context, intent)) {
                Intent compare = intents.intentsC.get(2);
                if (!ActivityUtils.isResolvable(context, compare)) {
                    return result;
                }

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
