package splashtasks;

import app.global.MainApplication;

import veldaren.calculatorvault.photovault.hider.SplashActivity;

/**
 * Start-up work of a recovery launch, run off the main thread: only the lock service is brought
 * back (file-check mode), without the gallery's compare and recover tasks.
 */
public class ActivityInitTask implements Runnable {
    public final SplashActivity activity;

    public ActivityInitTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.startBackgroundServices(activity, MainApplication.fromPlayStore, true);
    }
}
