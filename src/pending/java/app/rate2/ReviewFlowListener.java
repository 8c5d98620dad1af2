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

import zb.b_2;
import zb.e_2;
import zb.f_2;

public final class ReviewFlowListener implements OnCompleteListener {
    public final f_2 reviewManager;
    public final Activity activity;
    public final boolean askMode;
    public final Task reviewTask;

    public ReviewFlowListener(f_2 reviewManager, Activity activity, boolean askMode, Task reviewTask) {
        this.reviewManager = reviewManager;
        this.activity = activity;
        this.askMode = askMode;
        this.reviewTask = reviewTask;
    }

    @Override // sa.d_2
    public final void onComplete(Task task) {
        Task flowTask;
        f_2 reviewManager = this.reviewManager;
        Activity activity = this.activity;
        boolean askMode = this.askMode;
        Task reviewTask = this.reviewTask;
        if (task.isSuccessful()) {
            b_2 reviewInfo = (b_2) task.getResult();
            // 1 if the review dialog will really be shown, 0 if not, -1 if that could not be read
            int requestCode = -1;
            try {
                Method declaredMethod = reviewInfo.getClass().getDeclaredMethod("zzb", new Class[0]);
                declaredMethod.setAccessible(true);
                requestCode = ((Boolean) declaredMethod.invoke(reviewInfo, new Object[0])).booleanValue() ? 0 : 1;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // Cleared again by markRatedAndOpenStore once the flow ends through RateResultHandler.
            RateHelper.rateDialogShowing = requestCode == 1;
            if (requestCode == 1) {
                GalleryUtils.logAction("rate", "gprate_show");
            }
            Objects.requireNonNull(reviewManager);
            // When this is true, no wrapper activity is started and an already finished task
            // stands in for the flow.
            if (reviewInfo.zzb()) {
                flowTask = Tasks.forResult(null);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                // Passes the caller's system UI visibility on to the wrapper activity.
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                intent.putExtra("result_receiver", new e_2(reviewManager.b, taskCompletionSource));
                activity.startActivity(intent);
                // This is the task of the same completion source whose receiver went into the
                // intent, so the handler waits on that receiver.
                flowTask = taskCompletionSource.getTask();
            }
            flowTask.addOnCompleteListener(new RateResultHandler(requestCode, activity, askMode));
        } else if (reviewTask.isComplete()) {
            RateHelper.markRatedAndOpenStore(activity, askMode, true);
        }
    }
}
