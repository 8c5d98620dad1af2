/*
 * Fires when the update-info task finishes with any outcome, including failure or cancel, and only
 * logs; results reach the caller through the other handlers.
 */
package app.dispatch2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class UpdateCompleteListener implements OnCompleteListener
{
    public final UpgradeManager2 manager;

    @Override
    public final void onComplete(final Task task) {
        manager.log("check update complete");
    }

    public UpdateCompleteListener(final UpgradeManager2 manager) {
        this.manager = manager;
    }
}
