package com.lorvizo.bases.component.app;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Stack;

import app.global.AppStateManager;
import app.global.PrivateFolderObserver;
import util.log.LogHelper;

/**
 * Single process-wide instance. Its lifecycle callbacks forward to lifeData.
 */
public class ActivityStackManager  implements DefaultLifecycleObserver {
    public static final ActivityStackManager instance = new ActivityStackManager();
    public final Stack<Activity> activityStack = new Stack<>();

    public boolean foreground = false;

    public int activityCount = 0;


    public static app.global.AppVisibilityListener watcherBase;
    public static PrivateFolderObserver watcher;
    /**
     * Only the first call creates and starts the watcher. Later calls return at once.
     */
    public static void initWatcher() {
        if (watcher != null) {
            return;
        }
        watcher = AppStateManager.sharedListener != null ? AppStateManager.sharedListener : (AppStateManager.sharedListener = new PrivateFolderObserver());
        watcher.startWatching();
        watcherBase = watcher;
    }

    public boolean hasActivity(Class<?> targetClass) {
        // Exact class match only, so subclasses of targetClass are not counted.
        for (Activity activity : activityStack) {
            Class<? extends Activity> aClass = activity.getClass();
            if (aClass.equals(targetClass)
            ) {
                return true;
            }
        }
        return false;
    }

    public void finishAllActivities() {
        // Pops until empty, finishing from the top down. The stack is empty afterwards even if an
        // entry was null.
        while (!activityStack.empty()) {
            Activity activity = activityStack.pop();
            LogHelper.logMessage("ActivityStackManager finishAllActivity activity  " + activity);
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public Activity getTopActivity() {
        // Returns null on an empty stack instead of letting peek throw EmptyStackException.
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.peek();
    }

    /**
     * Must be set before any lifecycle callback arrives, since every callback uses it directly.
     */
    public DefaultLifecycleObserver lifeData;


    @Deprecated
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        lifeData.onResume(owner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        lifeData.onPause(owner);
    }


    @Deprecated
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // foreground is updated before forwarding, both here and in onStop.
        foreground = true;
        lifeData.onStart(owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        foreground = false;
        lifeData.onStop(owner);
        LogHelper.logMessage("Application Stop! ");
    }
}
