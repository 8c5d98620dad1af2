/*
 * ThreadPoolExecutor whose afterExecute reports back to a TrackingExecutorService owner. After
 * every task, on the worker thread, it bumps the finished count and collects failed tasks. It
 * fires the completion listener when the batch count is met. The owner is set by
 * TrackingExecutorService's constructor.
 */
package executor;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TrackingThreadPool extends ThreadPoolExecutor {

    public TrackingThreadPool.Owner owner;
    /**
     * A marker with no methods; afterExecute casts owner to TrackingExecutorService, so any other
     * implementation throws ClassCastException there.
     */
    public interface Owner {}

    public TrackingThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue<Runnable> blockingQueue, ThreadFactory threadFactory, RejectedExecutionHandler rejectedExecutionHandler) {
        super(corePoolSize, maxPoolSize, keepAliveTime, timeUnit, blockingQueue, threadFactory, rejectedExecutionHandler);
    }

    @Override
    public void beforeExecute(Thread t, Runnable r) {
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        if (owner != null) {
            TrackingExecutorService trackingService = (TrackingExecutorService) owner;
            // This is the same monitor used by the service's synchronized queue and flushQueue, so
            // counts and expectedCount change together.
            synchronized (trackingService) {
                trackingService.completedCount++;

                // Remember tasks that finished with an exception.
                if (t != null) {
                    // Recorded before the completion check, so a failure in a batch's last task
                    // counts in its own batch. Tasks from submit keep failures in their Future,
                    // leaving t null.
                    if (trackingService.pendingTasks == null) {
                        trackingService.pendingTasks = new ArrayList<>();
                    }
                    trackingService.pendingTasks.add(r);
                }

                // Once the batch count is met, failures are reported as a count and the listener
                // is dropped. pendingTasks is emptied even when no listener was set.
                if (trackingService.completedCount >= trackingService.expectedCount) {
                    if (trackingService.completionListener != null) {
                        trackingService.completionListener.onComplete(trackingService.pendingTasks != null ? trackingService.pendingTasks.size() : 0);
                        trackingService.completionListener = null;
                    }
                    if (trackingService.pendingTasks != null) {
                        trackingService.pendingTasks.clear();
                    }
                }
            }
        }
    }

}
