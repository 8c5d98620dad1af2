package app.security;

import android.content.Context;
import android.provider.Settings;

/**
 * The two special accesses the app lock needs: usage access (to see which app is in front) and
 * drawing over other apps (to show the lock window). checkAccess caches the answer in granted;
 * isGranted always asks the system again and refreshes the cache.
 */
public class SpecialPermissionChecker {

    private static final SpecialPermissionChecker INSTANCE = new SpecialPermissionChecker();

    /** The last answer, or null before the first check. */
    public Boolean granted;

    public static SpecialPermissionChecker getInstance() {
        return INSTANCE;
    }

    public void checkAccess(Context context) {
        granted = PermissionManager.getInstance().isUsageStatsAllowed(context)
                && Settings.canDrawOverlays(context);
    }

    public boolean isGranted(Context context) {
        checkAccess(context);
        return granted;
    }
}
