/*
 * Battery and autostart lookups return null instead of a PermissionIntent, so callers of those two
 * must handle null; overlay and usage access come from the base class.
 */
package permission;

import android.content.Context;
import android.content.Intent;
import data.ApiResponse;
import data.PermissionIntent;

import java.util.Map;

public class NullActionHelper extends BasePermissionHelper {

    public NullActionHelper(ApiResponse intentsD, String permissionsKey) {
        super(intentsD);
    }

    @Override
    public PermissionIntent getBatteryResult(Context context) {
        Map<Integer, Intent> intentD = intents.intentsD;
        return null;
    }

    @Override
    public PermissionIntent getAutostartResult(Context context) {
        Map<Integer, Intent> intentC = intents.intentsC;
        return null;
    }
}
