/*
 * Forwards a finished task to its ErrorHandler callback by running an IndexedRunnable on the given
 * executor. This happens only when the task succeeded and the callback is still set.
 */
package taskdispatch;

import java.util.concurrent.Executor;

import runnables.IndexedRunnable;

public final class ConditionalTaskDispatcher implements OnCompleteListener2 {
    public final Executor executor;
    public ErrorHandler callback;
    public final Object lock = new Object();

    public ConditionalTaskDispatcher(Executor executor, ErrorHandler errorHandler) {
        this.executor = executor;
        this.callback = errorHandler;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            // Only the null check is locked. The executor call comes after the lock is released,
            // so an executor that runs inline never runs the callback while holding it.
            synchronized (this.lock) {
                if (this.callback == null) {
                    return;
                }
            }
            this.executor.execute(new IndexedRunnable(this, task, 3));
        }
    }
}
