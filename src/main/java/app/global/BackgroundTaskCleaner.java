/*
 * Finishes every tracked activity and removes its task when the app reaches home, but only if the
 * lock controller reports that its icon can be applied. The two flags let onEnterHome defer this
 * while a new user is pending.
 */
package app.global;

import android.app.Activity;

public class BackgroundTaskCleaner {
    public boolean hasNewUser;
    public boolean pendingHomeEnter;
    
    public BackgroundTaskCleaner() {
        this.pendingHomeEnter = false;
    }
    
    public final void clearTasksIfNeeded() {
        // The deferred request is cleared first, even when the method then returns without
        // clearing anything.
        this.pendingHomeEnter = false;
        AppStateManager appState = AppStateManager.instance;
        FakeIconController lockController = appState.lockController;
        
        // Without a lock controller nothing is cleared
        final boolean canApplyIcon = (lockController != null) ? lockController.canApplyIcon() : false;
        
        if (!canApplyIcon) return;
        
        if (appState.getActivityCount() > 0) {
            while (!appState.activityStack.empty()) {
                final Activity activity = appState.activityStack.pop();
                if (activity != null) {
                    activity.finishAndRemoveTask();
                }
            }
        }
    }
}
