/*
 * Replaces the persisted background check job. The run method cancels job 100 and then schedules
 * CheckJobService again under that same id. Each step has its own try, so a failed cancel still
 * lets the reschedule run.
 */
package app.animation;

import android.annotation.SuppressLint;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.lorvizo.lock.serve.CheckJobService;

import java.util.Objects;

public class LockJobScheduler implements Runnable
{
    public final SharedState owner;
    public final Context context;

    public LockJobScheduler(SharedState owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    @SuppressLint("MissingPermission")
    public void run()
    {
        SharedState sharedState = this.owner;
        Context context = this.context;
        // The owner is only null-checked, and a null owner throws here before either step runs.
        Objects.requireNonNull(sharedState);
        try {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.cancel(100);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Schedule the check job again, due in about five minutes
        try {
            JobScheduler jobScheduler = (JobScheduler) this.context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            ComponentName componentName = new ComponentName(this.context, CheckJobService.class);
            JobInfo.Builder builder = new JobInfo.Builder(100, componentName);
            builder.setMinimumLatency(300000L);
            // The deadline is only 1000 ms past the 300000 ms latency, so the scheduler has a
            // one-second window in which to start the job.
            builder.setOverrideDeadline(301000L);
            // A persisted job survives a device reboot.
            builder.setPersisted(true);
            jobScheduler.schedule(builder.build());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
