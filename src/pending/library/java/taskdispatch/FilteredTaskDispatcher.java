/*
 * Forwards a finished task to its ActionHandler callback on the given executor. It does so only
 * when the task neither succeeded nor was canceled, and the callback is still set.
 */
package taskdispatch;

import java.util.concurrent.Executor;

import runnables.SelectorRunnable;

public final class FilteredTaskDispatcher implements OnCompleteListener2 {
    public final Executor executor;
    public final Object lock = new Object();
    public ActionHandler callback;

    public FilteredTaskDispatcher(Executor executor, ActionHandler actionHandler) {
        this.executor = executor;
        this.callback = actionHandler;
    }

    @Override
    public final void onComplete(Task task) {
        // A canceled task is also unsuccessful but is skipped here, so only real failures reach
        // the callback.
        if (!task.isSuccessful() && !task.isCanceled()) {
            synchronized (this.lock) {
                if (this.callback == null) {
                    return;
                }
            }
            // The callback check above is made under the lock, but the runnable is queued outside
            // it.
            this.executor.execute(new SelectorRunnable(this, task, 5, null));
        }
    }
}
