/*
 * Holds app-wide state in a static shared instance: a stack of live activities with the newest on
 * top, a count of started activities with a visibility flag, the listener list, the lazily created
 * lock live data and the lock controller. ActivityTracker writes the stack, count and flag. The
 * other methods read the stack to report which screens are open, to finish them or to return the
 * top one. onEnterHome allows task clearing only when no upgrade dialog or upgrade is active, and
 * it takes the new-user state into account before handing off to BackgroundTaskCleaner.
 */
package app.global;

import android.app.Activity;
import android.content.Context;

import app.helper.AppHelper;

import hooks.ErrorHooks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Stack;

import app.update2.HomeUpgradeChecker;
import app.update2.SetUpgradeChecker;
import app.update2.UpgradeTracker;

public class AppStateManager {
    public static final AppStateManager instance;
    public LockStateLiveData lockLiveData;
    public FakeIconController lockController;
    public static PrivateFolderObserver sharedListener;
    /**
     * The newest activity is on top; ActivityTracker pushes on create and removes on destroy.
     */
    public final Stack<Activity> activityStack;
    public boolean isVisible;
    /**
     * Number of tracked activities between onStart and onStop; zero means the app is in the
     * background.
     */
    public int startedCount;
    public final BackgroundTaskCleaner taskCleaner;
    public final List<AppVisibilityListener> listeners;
    /**
     * The listener list under the names WelcomeActivity and GalleryHomeActivity use.
     */
    public final List<AppVisibilityListener> callbacks;
    public final List<AppVisibilityListener> controllers;
    
    static {
        instance = new AppStateManager();
    }
    
    public AppStateManager() {
        this.activityStack = new Stack<Activity>();
        this.isVisible = false;
        this.startedCount = 0;
        this.taskCleaner = new BackgroundTaskCleaner();
        // Wrapped as a synchronized list, so single adds and removes from different threads are
        // serialized; iteration over it is not covered by that lock.
        this.listeners = Collections.synchronizedList(new ArrayList<AppVisibilityListener>());
        // All three names point to one list, so a listener added under any of them is notified by
        // ActivityTracker.
        this.callbacks = this.controllers = this.listeners;
    }
    
    /**
     * True only when no tracked activity is started and none is alive on the stack.
     */
    public static boolean isIdle() {
        final AppStateManager instance = AppStateManager.instance;
        return !instance.isVisible && instance.getActivityCount() == 0;
    }
    
    public boolean containsSpecialActivity() {
        final Iterator<Activity> iterator = this.activityStack.iterator();
        while (iterator.hasNext()) {
            if (ErrorHooks.isSpecialActivity(iterator.next())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Compares the exact runtime class, so an instance of a subclass of clazz does not match.
     */
    public boolean hasActivityOfClass(final Class<?> clazz) {
        final Iterator<Activity> iterator = this.activityStack.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getClass().equals(clazz)) {
                return true;
            }
        }
        return false;
    }
    
    public void onEnterHome(final Context appContext) {
        final BackgroundTaskCleaner taskCleaner = this.taskCleaner;
        Objects.requireNonNull(taskCleaner);
        final UpgradeTracker tracker = UpgradeTracker.Holder.INSTANCE;
        final HomeUpgradeChecker homeChecker = tracker.homeChecker;
        // Go on only while no upgrade checker is showing and no upgrade is in progress
        boolean canEnter = false;
        // Example: with no home checker but a set checker present, entry depends only on that
        // checker's dialog flag and the tracker's progress state; with neither checker present,
        // entry is always allowed.
        if (homeChecker == null || (!homeChecker.showManualUpdateDialog && !tracker.isInProgress())) {
            final SetUpgradeChecker setChecker = tracker.setChecker;
            if (setChecker != null) {
                final boolean inProgress = tracker.isInProgress();
                if (!setChecker.showManualUpdateDialog && !inProgress) {
                    canEnter = true;
                }
            } else {
                canEnter = true;
            }
        }
        if (canEnter) {
            // While a new user is pending, clearing is deferred by setting pendingHomeEnter.
            // Otherwise tasks are cleared only once the newUserEnterHome preference reads false;
            // it defaults to true when unset.
            if (taskCleaner.hasNewUser) {
                taskCleaner.pendingHomeEnter = true;
            } else if (!AppHelper.getBoolean("newUserEnterHome", Boolean.TRUE)) {
                taskCleaner.clearTasksIfNeeded();
            }
        }
    }
    
    public boolean hasGalleryHome() {
        final Iterator<Activity> iterator = this.activityStack.iterator();
        while (iterator.hasNext()) {
            if ("GalleryHomeActivity".equals(iterator.next().getClass().getSimpleName())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Activities are popped before they are finished, so the stack is empty at once; their later
     * destroy callbacks find nothing left to remove.
     */
    public void finishAllActivities() {
        while (!this.activityStack.empty()) {
            final Activity activity = this.activityStack.pop();
            if (activity != null) {
                activity.finish();
            }
        }
    }
    
    public int getActivityCount() {
        return this.activityStack.size();
    }
    
    /**
     * Created on the first call and kept, so every caller shares one instance and the result is
     * never null.
     */
    public LockStateLiveData getLockLiveData() {
        if (this.lockLiveData == null) {
            this.lockLiveData = new LockStateLiveData();
        }
        return this.lockLiveData;
    }
    
    public boolean isJaldaVio(final Activity activity) {
        if (activity == null) {
            return false;
        }
        return activity.getClass().getSimpleName().equals("JaldaVioActivity");
    }
    
    public boolean isCloudLogin(final Activity activity) {
        if (activity == null) {
            return false;
        }
        return activity.getClass().getSimpleName().equals("CloudLoginActivity");
    }
    
    public boolean isGalleryHome(final Activity activity) {
        if (activity == null) {
            return false;
        }
        return activity.getClass().getSimpleName().equals("GalleryHomeActivity");
    }
    
    /**
     * Does nothing until lockController is assigned; the argument goes straight into the
     * controller's suppressed field, so passing true sets suppressed to true.
     */
    public void setLockEnabled(final boolean suppressed) {
        final FakeIconController lockController;
        if ((lockController = this.lockController) != null) {
            lockController.suppressed = suppressed;
        }
    }
    
    /**
     * Returns null on an empty stack instead of letting peek throw EmptyStackException.
     */
    public Activity getTopActivity() {
        if (this.activityStack.isEmpty()) {
            return null;
        }
        return this.activityStack.peek();
    }
}
