/*
 * Runnable that refreshes the lock settings' app list using the application context. The view
 * model passed in is not used.
 */
package app.lockstate;

import app.global.MainApplication;
import app.lock.LockSettings;
import com.lorvizo.lock.ui.password.vm.RecommendLockViewModel;

public class RecommendLockPreloadTask implements Runnable {

    public RecommendLockPreloadTask(RecommendLockViewModel mViewModel) {
    }

    @Override
    public void run() {
        LockSettings.Holder.INSTANCE.refreshAppList(MainApplication.appContext);
    }
}
