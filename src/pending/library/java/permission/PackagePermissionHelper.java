/*
 * Tries screens from the option maps for overlay (B), battery (D) and autostart (C), each after
 * the base method has filled in the standard intent. A resolvable map option replaces the standard
 * one, and its key becomes the index. Some options also carry this app's package name as a
 * "packageName" extra. Errors are printed and the base result is returned.
 */
package permission;

import android.content.Context;
import android.content.Intent;
import app.security.ActivityUtils;
import data.ApiResponse;
import data.PermissionIntent;

public class PackagePermissionHelper extends BasePermissionHelper {
    public PackagePermissionHelper(ApiResponse intentsD) {
        super(intentsD);
    }

    @Override
    public PermissionIntent getOverlayResult(Context context) {
        // Key 1 of the B map takes precedence over the standard overlay action whenever it
        // resolves.
        PermissionIntent result = super.getOverlayResult(context);
        try {
            //Option-1
            Intent intent = getIntentFromB(1);
            if (ActivityUtils.isResolvable(context, intent)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(0);
                // The extra is added after the resolvability check, so it plays no part in which
                // screen is chosen.
                intent.putExtra("packageName", context.getPackageName());
                result.intent = intent;
                result.index = 1;
                return result;
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }


    @Override
    public PermissionIntent getBatteryResult(Context context) {
        PermissionIntent result = super.getBatteryResult(context);
        try {
            //Option-1
            Intent intent = getIntentFromD(1);
            if (ActivityUtils.isResolvable(context, intent)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                result.intent = intent;
                result.index = 1;
                return result;
            }
            //Option-2
            intent = getIntentFromD(2);
            // Key 2 is tried only when key 1 fails; unlike key 1, it also carries the package name
            // extra.
            if (ActivityUtils.isResolvable(context, intent)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(0);
                intent.putExtra("packageName", context.getPackageName());
                result.intent = intent;
                result.index = 2;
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
            //Option-1
            Intent intent = getIntentFromC(1);
            // Autostart only ever uses key 1; otherwise the base result, on which the base class
            // sets no intent, is returned.
            if (ActivityUtils.isResolvable(context, intent)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                result.intent = intent;
                result.index = 1;
                return result;
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }
}
