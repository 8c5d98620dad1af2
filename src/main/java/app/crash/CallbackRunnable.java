/*
 * Defers an update check for an activity. With action 1 it hands the activity to its
 * UpgradeManager's helper for an async check, unless the activity is already going away. Any other
 * action value does nothing.
 */
package app.crash;

import android.app.Activity;

import app.dispatch2.ActionDispatcher;
import app.dispatch2.UpgradeManager;
import kotlin.jvm.internal.Intrinsics;


/**
 * Runs one of several small tasks on {@link #target} and {@link #argument}, chosen by {@link #action}.
 */
public final class CallbackRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final Object argument;

    public CallbackRunnable(Object obj, Object obj2, int i) {
        this.action = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only action 1 has work; every other value falls out of the switch with no effect.
        switch (this.action) {
            case 1: {
                Activity activity = (Activity) this.target;
                UpgradeManager upgradeManager = (UpgradeManager) this.argument;
                // Throws if either captured object is null, before any check starts.
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(upgradeManager, "this$0");
                // A finishing or destroyed activity is skipped, so the async check never starts
                // against a screen that is closing.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    // A new ActionDispatcher, built from the manager and 0, goes to the helper
                    // with the activity.
                    upgradeManager.getHelper().checkForUpdateAsync(activity, new ActionDispatcher(upgradeManager, 0));
                }
                return;
            }
        }
    }
}
