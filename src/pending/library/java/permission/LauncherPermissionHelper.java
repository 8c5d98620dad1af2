/*
 * Applies only when the default home launcher is one of two fixed packages, as isSupported
 * decides. Battery takes key 1 of the D map, and autostart takes key 1 or else key 2 of the C map.
 * Each replaces the base result when it resolves and records that key as index. The launcher
 * package is resolved once and cached in the static ActivityUtils.launcherPackage field, which
 * later calls reuse.
 */
package permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import app.security.ActivityUtils;
import data.ApiResponse;
import data.PermissionIntent;

public class LauncherPermissionHelper extends BasePermissionHelper {
    public LauncherPermissionHelper(ApiResponse intentsD) {
        super(intentsD);
    }

    @Override
    public PermissionIntent getBatteryResult(Context context) {
        PermissionIntent result = super.getBatteryResult(context);
        try {
            // Key 1 replaces any standard battery intent found by the base class; on failure or
            // error the base result is returned.
            Intent intent = getIntentFromD(1);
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


    @Override
    public PermissionIntent getAutostartResult(Context context) {
        PermissionIntent result = super.getAutostartResult(context);
        try {
            Intent intent = getIntentFromC(1);
            if (ActivityUtils.isResolvable(context, intent)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                result.intent = intent;
                result.index = 1;
                return result;
            }

            // Key 2 is reached only when key 1 did not resolve.
            intent = getIntentFromC(2);
            if (ActivityUtils.isResolvable(context, intent)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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
    public boolean isSupported(Context context) {
        // Resolves only when nothing is cached. After a successful lookup the field is non-empty,
        // so later calls skip this block.
        if (ActivityUtils.launcherPackage == null || ActivityUtils.launcherPackage.equals("")) {
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                // Asks the package manager which activity answers the HOME intent with
                // default-only matching. A null resolve result throws when its activityInfo is
                // read; the exception is printed and the cached value is left as it was.
                ActivityUtils.launcherPackage = "" + context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.packageName;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only the two listed package names count as supported; any other launcher returns false.
        switch (ActivityUtils.launcherPackage) {
            case "com.lenovo.launcher":
            case "com.lenovo.security":
                return true;
        }

        return false;
    }
}
