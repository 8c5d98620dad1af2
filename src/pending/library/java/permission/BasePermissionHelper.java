/*
 * Builds PermissionIntent results that point at Android settings screens, keeping an intent only
 * when ActivityUtils.isResolvable accepts it and otherwise returning a result with no intent set.
 * Overlay, battery and usage access use standard settings actions, and overlay and battery address
 * them to this app's package; autostart returns a bare result. The getIntentFrom helpers read the
 * B, C and D maps of the shared ApiResponse. Subclasses call these base methods first and then try
 * their own map options.
 */
package permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import app.security.ActivityUtils;
import data.ApiResponse;
import data.PermissionIntent;

/**
 * Base class used for handling permissions. Contains a set of intents for each permission.
 */
public class BasePermissionHelper implements PermissionHelper {
    /**
     * Holds the maps of candidate intents keyed by option number; subclasses read it through the
     * getIntentFrom helpers or directly.
     */
    public ApiResponse intents;

    public BasePermissionHelper(ApiResponse intents) {
        this.intents = intents;
    }

    @Override
    public PermissionIntent getOverlayResult(Context context) {
        // Each result kind gets its own constructor number: 0 here, 1 for battery, 2 for autostart
        // and 3 for usage access.
        PermissionIntent result = new PermissionIntent(0);
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        // The package: URI is "package:" followed by the context's package name, so the screen
        // opens for this app.
        intent.setData(Uri.parse(new StringBuilder("package:").append(context.getPackageName()).toString()));
        if (ActivityUtils.isResolvable(context, intent)) {
            result.intent = intent;
        }
        return result;
    }

    @Override
    public PermissionIntent getBatteryResult(Context context) {
        PermissionIntent result = new PermissionIntent(1);
        Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
        intent.setData(Uri.parse(new StringBuilder("package:").append(context.getPackageName()).toString()));
        if (ActivityUtils.isResolvable(context, intent)) {
            result.intent = intent;
            // Index -1 is set only when the standard action resolves; subclass options replace it
            // with the map key they used.
            result.index = -1;
        }
        return result;
    }

    @Override
    public PermissionIntent getAutostartResult(Context context) {
        return new PermissionIntent(2);
    }

    @Override
    public boolean isSupported(Context context) {
        return true;
    }

    /**
     * A missing key gives null from Map.get. Any exception, such as a null intents or map, is
     * printed and also gives null, so callers receive null rather than an error.
     */
    public Intent getIntentFromC(int index) {
        try {
            return intents.intentsC.get(index);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Intent getIntentFromB(int index) {
        try {
            return intents.intentsB.get(index);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Intent getIntentFromD(int index) {
        try {
            return intents.intentsD.get(index);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same as getUsageAccessResult, but when an intent resolved it adds this app's package: URI
     * afterwards, so the resolvability check ran on the bare action.
     */
    public PermissionIntent getUsageAccessWithPackage(Context context) {
        PermissionIntent result = getUsageAccessResult(context);
        if (result.intent != null) {
            result.intent.setData(Uri.parse(new StringBuilder("package:").append(context.getPackageName()).toString()));
        }
        return result;
    }

    public PermissionIntent getUsageAccessResult(Context context) {
        PermissionIntent result = new PermissionIntent(3);
        Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
        if (ActivityUtils.isResolvable(context, intent)) {
            result.intent = intent;
        }
        return result;
    }
}
