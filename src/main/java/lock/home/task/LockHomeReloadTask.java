/*
 * Reloads the app list held by the LockSettings singleton using the application context;
 * LockHomeSortTask schedules it when a forced refresh finds that list empty.
 */
package lock.home.task;

import android.content.Context;

import app.global.MainApplication;
import app.lock.LockSettings;

import com.lorvizo.lock.ui.home.vm.LockHomeViewModel;

import java.util.Map;

public class LockHomeReloadTask implements Runnable {

    public LockHomeReloadTask(LockHomeViewModel viewModel) {
    }

    @Override
    public void run() {
        Map<String, Long> packageTimes = LockSettings.packageTimes;
        LockSettings lockSettings = LockSettings.Holder.INSTANCE;
        Context context = MainApplication.appContext;
        lockSettings.refreshAppList(context);
    }
}
