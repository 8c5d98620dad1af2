/*
 * Handles the result of requesting review info and chooses between the in-app review flow and the
 * store fallback. On success it derives a request code, updates RateHelper.rateDialogShowing,
 * launches the review flow and hands the code to RateResultHandler. If the request failed and
 * reviewTask is complete, it records the rating and opens the store directly.
 */
package app.rate2;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.lang.reflect.Method;
import java.util.Objects;

import app.detail.GalleryUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public final class ReviewFlowListener implements OnCompleteListener {
    public final ReviewManager reviewManager;
    public final Activity activity;
    public final boolean askMode;
    public final Task reviewTask;

    public ReviewFlowListener(ReviewManager reviewManager, Activity activity, boolean askMode, Task reviewTask) {
        this.reviewManager = reviewManager;
        this.activity = activity;
        this.askMode = askMode;
        this.reviewTask = reviewTask;
    }

    @Override // sa.d_2
    public final void onComplete(Task task) {
        Task flowTask;
        ReviewManager reviewManager = this.reviewManager;
        Activity activity = this.activity;
        boolean askMode = this.askMode;
        Task reviewTask = this.reviewTask;
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            // 1 if the review dialog will really be shown, 0 if not, -1 if that could not be read
            int requestCode = -1;
            try {
                // Reflectively calls the no-argument method zzb on the ReviewInfo's own class; a
                // true result maps to 0 and false maps to 1.
                Method declaredMethod = reviewInfo.getClass().getDeclaredMethod("zzb", new Class[0]);
                declaredMethod.setAccessible(true);
                requestCode = ((Boolean) declaredMethod.invoke(reviewInfo, new Object[0])).booleanValue() ? 0 : 1;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            RateHelper.rateDialogShowing = requestCode == 1;
            if (requestCode == 1) {
                GalleryUtils.logAction("rate", "gprate_show");
            }
            flowTask = reviewManager.launchReviewFlow(activity, reviewInfo);
            flowTask.addOnCompleteListener(new RateResultHandler(requestCode, activity, askMode));
        } else if (reviewTask.isComplete()) {
            RateHelper.markRatedAndOpenStore(activity, askMode, true);
        }
    }
}
