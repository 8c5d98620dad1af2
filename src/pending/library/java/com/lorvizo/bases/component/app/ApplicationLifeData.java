package com.lorvizo.bases.component.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import base.BaseBindingActivity;

import com.lorvizo.bases.router.provider.GalleryProvider;

import locator.ServiceLocator;
import logger.AppLogger;
import prefs.AppPreferences;

/**
 * Republishes lifecycle events. Only ON_CREATE is posted here; a start runs the lock and rescan
 * checks.
 */
public class ApplicationLifeData  extends MutableLiveData<Lifecycle.Event> implements DefaultLifecycleObserver {
    public boolean startPending;

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        postValue(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        handleAppStart();
    }



    public boolean skipNextStart;
    public boolean firstStart = true;
    public Handler handler;

    public void handleAppStart() {
        // Setting skipNextStart suppresses exactly one start, because it resets as it is consumed.
        if (skipNextStart) {
            skipNextStart = false;
            return;
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Cleared even when the checks below return early.
        startPending = false;

        Activity topActivity = ActivityStackManager.instance.getTopActivity();
        // An empty stack gives null, which also returns here. Any early return leaves firstStart
        // unchanged.
        if (!(topActivity instanceof BaseBindingActivity)) {
            return;
        }
        BaseBindingActivity baseActivity = (BaseBindingActivity) topActivity;
        // While the top activity's permission config is changing, neither rescan nor lock runs.
        if (baseActivity.mPermissionConfigChange) {
            return;
        }
        // The first handled start never triggers the system-file compare. Only later starts do.
        if (!this.firstStart && baseActivity.needAutoScanSystemFile()) {
            GalleryProvider provider = ServiceLocator.get(GalleryProvider.class);
            if (provider!=null){
                provider.startCompareSystemFileService();
            }
        }

        AppLogger.info("Application Start!  topActivity = " + topActivity);
        if (baseActivity.needLockByCal()) {
            AppLogger.info("Application Start Lock Activity");
            // The lock page opens 10 ms later on the main looper, for the activity captured above.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppLogger.info("Application Start Lock Activity run");
                    AppPreferences.openLockPage(topActivity, 16);
                }
            }, 10);
        }
        // Reached only when no early return was taken.
        this.firstStart = false;
    }

}
