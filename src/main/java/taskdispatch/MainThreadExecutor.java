/*
 * Runs each task later on the Android main thread. It posts the task through a handler built on
 * the main Looper, and execute returns right away.
 */
package taskdispatch;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.tasks.zza;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final Handler handler = new zza(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
