package scheduler;

/**
 * Work run later on the app's behalf. PurchaseFailRunnable runs a PendingTask handed to it for
 * every kind but 0.
 */
public final class Scheduler {
    private Scheduler() {
    }

    /** One piece of deferred work. */
    public interface PendingTask {
        void execute();
    }
}
