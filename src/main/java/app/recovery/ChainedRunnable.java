/*
 * Runs the wrapped task directly on whichever thread calls its run method.
 */
package app.recovery;

public class ChainedRunnable implements Runnable {
    public final Runnable task;

    public ChainedRunnable(RecoverExecutor executor, Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
