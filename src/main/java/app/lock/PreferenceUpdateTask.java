/*
 * Refreshes permission data through PermissionManager on the application context for the given
 * were value.
 */
package app.lock;

import app.global.MainApplication;
import app.security.PermissionManager;

/**
 * 更新是否有相关权限
 */
public class PreferenceUpdateTask implements Runnable {

    public final String were;

    public PreferenceUpdateTask(LockSettings owner, String were) {
        this.were = were;
    }

    @Override
    public void run() {
        PermissionManager.getInstance().fetchPermissionData(MainApplication.appContext, were);
    }
}
