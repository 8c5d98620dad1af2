/*
 * Tracks the app's activities through lifecycle callbacks and writes what it sees into a shared
 * AppStateManager. Created activities join its activity stack and destroyed ones leave it; once
 * the stack empties, the gallery provider and the non-null listeners hear that all activities
 * closed. Start and stop callbacks move a count of visible activities, and its 0-to-1 and 1-to-0
 * steps flip the visibility flag, notify listeners and hand off to the lock live data, either to
 * show the lock or to record when the app went to the background. Activities matching the lock
 * component, the launch component or a class named LockAppActivity stay out of both the stack and
 * the count.
 */
package app.global;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;

import com.lorvizo.bases.router.provider.GalleryProvider;

import java.util.Objects;

import app.registry.ServiceRegistry;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final AppStateManager appState;
    public final ComponentName lockComponent;
    public final ComponentName launchComponent;
    
    public ActivityTracker(AppStateManager appState, ComponentName lockComponent, ComponentName launchComponent) {
        this.appState = appState;
        this.lockComponent = lockComponent;
        this.launchComponent = launchComponent;
    }
    
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The lock and launch screens are never pushed, so the stack holds only screens the user
        // returns to; the same three checks recur in the start and stop callbacks, which keeps the
        // count's increments and decrements matched.
        if (!activity.getComponentName().equals(this.lockComponent) && !activity.getComponentName().equals(this.launchComponent) && !"LockAppActivity".equals(activity.getClass().getSimpleName())) {
            this.appState.activityStack.push(activity);
        }
    }
    
    @Override
    public void onActivityDestroyed(Activity activity) {
        final AppStateManager appState = this.appState;
        // Removal runs for excluded activities too; removing one that was never pushed leaves the
        // stack unchanged.
        appState.activityStack.remove(activity);
        if (appState.activityStack.isEmpty()) {
            final GalleryProvider obj = ServiceRegistry.get(GalleryProvider.class);
            if (obj != null) {
                obj.closeAllActivityCallback();
            }
        }
        // Null entries in the listener list are skipped rather than failing the loop.
        if (!this.appState.listeners.isEmpty() && this.appState.activityStack.isEmpty()) {
            for (final AppVisibilityListener appVisibilityListener : this.appState.listeners) {
                if (appVisibilityListener != null) {
                    appVisibilityListener.onAllActivitiesClosed();
                }
            }
        }
    }
    
    @Override
    public void onActivityResumed(Activity activity) {
        LockStateLiveData lockLiveData = this.appState.getLockLiveData();
        // This only forces the lock live data into existence; getLockLiveData creates it on first
        // use and never returns null, so the check cannot throw.
        Objects.requireNonNull(lockLiveData);
    }
    
    @Override
    public void onActivityStarted(Activity activity) {
        if (!activity.getComponentName().equals(this.lockComponent) && !activity.getComponentName().equals(this.launchComponent) && !"LockAppActivity".equals(activity.getClass().getSimpleName())) {
            final AppStateManager appState = this.appState;
            // Only the step from zero to one counts as coming to the foreground: moving between
            // two tracked screens starts the new one before the old one stops, so the count goes
            // 1, 2, 1 and no event fires.
            if (++appState.startedCount == 1) {
                appState.isVisible = true;
                if (!appState.listeners.isEmpty()) {
                    for (final AppVisibilityListener appVisibilityListener : this.appState.listeners) {
                        if (appVisibilityListener != null) {
                            appVisibilityListener.onForeground();
                        }
                    }
                }
                // The incoming activity is passed along so the lock check can compare its task
                // with the task of the screen it picks to lock.
                this.appState.getLockLiveData().showLockIfNeeded(activity);
            }
        }
    }
    
    @Override
    public void onActivityStopped(Activity activity) {
        if (!activity.getComponentName().equals(this.lockComponent) && !activity.getComponentName().equals(this.launchComponent) && !"LockAppActivity".equals(activity.getClass().getSimpleName())) {
            final AppStateManager appState = this.appState;
            // Reaching zero means no tracked screen is visible; the pause time recorded below is
            // what the next foreground measures against the skip window.
            if (--appState.startedCount == 0) {
                appState.isVisible = false;
                if (!appState.listeners.isEmpty()) {
                    for (final AppVisibilityListener appVisibilityListener : this.appState.listeners) {
                        if (appVisibilityListener != null) {
                            appVisibilityListener.onBackground();
                        }
                    }
                }
                final LockStateLiveData lockLiveData = this.appState.getLockLiveData();
                lockLiveData.recordPauseTime();
            }
        }
    }
    
    @Override
    public void onActivityPaused(final Activity activity) {
    }
    
    @Override
    public void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
    }
}
