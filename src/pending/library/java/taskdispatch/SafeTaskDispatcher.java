/*
 * Forwards every finished task, whatever its outcome, to the stored OnCompleteListener by running
 * a TaskRunnable on the given executor, unless the callback is null.
 */
package taskdispatch;

import java.util.concurrent.Executor;

import ads.client.TaskRunnable;

public final class SafeTaskDispatcher implements OnCompleteListener2 {
    public final Executor executor;
    public final Object lock = new Object();
    public OnCompleteListener callback;

    public SafeTaskDispatcher(Executor executor, OnCompleteListener onCompleteListener) {
        this.executor = executor;
        this.callback = onCompleteListener;
    }

    @Override
    public final void onComplete(Task task) {
        // Unlike the other dispatchers, nothing filters on success or cancellation. Only a null
        // callback stops forwarding.
        synchronized (this.lock) {
            if (this.callback == null) {
                return;
            }
        }
        this.executor.execute(new TaskRunnable(this, task));
    }
}
