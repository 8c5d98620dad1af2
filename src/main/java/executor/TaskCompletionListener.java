package executor;

/**
 * Told once when a TrackingExecutorService's batch has finished, with the number of tasks still
 * pending.
 */
public interface TaskCompletionListener {
    void onComplete(int pendingCount);
}
