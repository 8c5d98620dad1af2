/*
 * Contract the helpers implement: one PermissionIntent lookup each for overlay, battery and
 * autostart, plus a check whether the helper applies.
 */
package permission;

import android.content.Context;
import data.PermissionIntent;

/**
 * Interface for getting results of permissions
 */
public interface PermissionHelper {
    PermissionIntent getOverlayResult(Context context);

    PermissionIntent getBatteryResult(Context context);

    PermissionIntent getAutostartResult(Context context);

    boolean isSupported(Context context);
}
