/*
 * Completion listener for the in-app review flow that records the rating via markRatedAndOpenStore
 * once the task is complete. The store opens unless requestCode is 1: code 1, meaning the review
 * was shown, sets rateLater instead, while 0 and -1 both open the store listing.
 */
package app.rate2;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RateResultHandler implements OnCompleteListener {
    public final int requestCode;
    public final Activity activity;
    public final boolean askMode;

    public RateResultHandler(int requestCode, Activity activity, boolean askMode) {
        this.requestCode = requestCode;
        this.activity = activity;
        this.askMode = askMode;
    }

    @Override // sa.d_2
    public final void onComplete(Task task) {
        int requestCode = this.requestCode;
        Activity activity = this.activity;
        boolean askMode = this.askMode;
        if (task.isComplete()) {
            if (requestCode >= 0) {
                RateHelper.markRatedAndOpenStore(activity, askMode, requestCode != 1);
            } else {
                RateHelper.markRatedAndOpenStore(activity, askMode, true);
            }
        }
    }
}
