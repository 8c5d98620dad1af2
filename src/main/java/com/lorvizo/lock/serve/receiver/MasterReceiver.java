/*
 * Watches app installs and removals plus one extra action keyed by ConfigKeys.portKey, and keeps
 * the lock data in step with them. A removal marks the package in pendingPackages and hands it to
 * a PostTask on a new thread. A re-install clears that mark and posts "reScanApp". removeHiddenApp
 * wipes a package from the timing map, the pending map, the locked list and the intruder records.
 * Whatever the action, the finally block restarts the lock service whenever the context is
 * non-null, even after an early return or a swallowed error.
 */
package com.lorvizo.lock.serve.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.animation.LockJobScheduler;
import app.animation.LockServiceManager;
import app.animation.SharedState;
import app.appinfo.AppItem;
import app.config2.ConfigKeys;
import app.global.MainApplication;
import app.lock.LockSettings;
import task.PostTask;

import com.lorvizo.database.db.HiderDatabase;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MasterReceiver extends BroadcastReceiver {

    /**
     * Static, so every receiver instance shares it; a package maps to true from its removal until
     * it is added again or removeHiddenApp runs.
     */
    public static Map<String, Boolean> pendingPackages = new HashMap<>();

    /**
     * Compares the package name with the folderName of each launchable app in a linear scan; an
     * empty list returns false at once.
     */
    public final boolean hasHiddenAppEntry(Context context, String packageName) {
        List<AppItem> hiddenApps = LockSettings.Holder.INSTANCE.loadLaunchableApps(context);
        if (hiddenApps.size() == 0) {
            return false;
        }
        for (int i = 0; i < hiddenApps.size(); i++) {
            if (hiddenApps.get(i).folderName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears each store keyed by the package before posting the rescan, so observers that reload
     * see no stale entry for it.
     */
    public final void removeHiddenApp(final String packageName) {
        Map<String, Long> packageTimes = LockSettings.packageTimes;
        if (packageTimes != null) {
            packageTimes.remove(packageName);
        }
        pendingPackages.remove(packageName);
        LockSettings.Holder.INSTANCE.removeLockedApp(new AppItem(packageName));
        HiderDatabase.getInstance(MainApplication.appContext).intruderInfoDao().deleteByPackage(packageName);
        // The posted 1 is only a signal to rescan; the same event goes out after a package is
        // added.
        LiveEventBus.get("reScanApp").post(1);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        try {
            // An empty action returns from the try, but the finally block still restarts the lock
            // service.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if (TextUtils.equals(action, Intent.ACTION_PACKAGE_ADDED)) {
                if (TextUtils.isEmpty(intent.getDataString())) {
                    return;
                }
                // Strip the "package:" prefix
                String packageName = intent.getDataString().substring(8);
                // For "package:com.example.app", substring(8) gives "com.example.app"; a data
                // string shorter than 8 characters throws, and the catch below swallows it.
                if (TextUtils.isEmpty(packageName)) {
                    return;
                }
                // The package came back after a removal: clear its pending flag
                if (pendingPackages.containsKey(packageName) && pendingPackages.get(packageName)) {
                    pendingPackages.remove(packageName);
                }
                // Posted for every added package, not only ones that were pending.
                LiveEventBus.get("reScanApp").post(1);
            } else if (TextUtils.equals(action, Intent.ACTION_PACKAGE_REMOVED)) {
                if (TextUtils.isEmpty(intent.getDataString())) {
                    return;
                }
                Uri uri = intent.getData();
                if (null == uri) {
                    return;
                }
                // Strip the "package:" prefix
                String packageName = uri.toString().substring(8);
                if (!TextUtils.isEmpty(packageName)) {
                    // The flag is set before the thread starts; the task gets this receiver, the
                    // package name, the context and 0.
                    pendingPackages.put(packageName, true);
                    new Thread(new PostTask(this, packageName, context, 0))
                            .start();
                }
            } else if (TextUtils.equals(action, ConfigKeys.portKey)) {
                SharedState sharedState = SharedState.getInstance();
                // A fresh single-thread executor runs one LockJobScheduler off the main thread;
                // shutdown right after lets that queued task finish and the thread then end.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new LockJobScheduler(sharedState, context));
                executor.shutdown();
            }
        } catch (Throwable e) {
        } finally {
            // Runs on every path, so each broadcast this receiver gets also restarts the lock
            // service with "MasterReceiver" as its source.
            if (context != null) {
                LockServiceManager.getInstance().startLockServiceWithAction(context, false, null, "MasterReceiver");
            }
        }
    }

}
