package splashtasks;

import app.global.MainApplication;

import veldaren.calculatorvault.photovault.hider.SplashActivity;

/**
 * Start-up work of a normal launch, run off the main thread: the background services. Without the
 * storage permission the app runs in file-check mode, so the gallery's compare and recover tasks
 * are left out.
 */
public class StoragePermissionTask implements Runnable {
    public final SplashActivity activity;
    public final boolean storagePermission;

    public StoragePermissionTask(SplashActivity activity, boolean storagePermission) {
        this.activity = activity;
        this.storagePermission = storagePermission;
    }

    @Override
    public void run() {
        SplashActivity.startBackgroundServices(activity, MainApplication.fromPlayStore, !storagePermission);
    }
}
