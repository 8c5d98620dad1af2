/*
 * Builds TrackingExecutorService pools over a TrackingThreadPool. createPool picks a thread count
 * from the processor count and delegates to createExecutor. createExecutor adjusts the core size,
 * wires one NamedThreadFactory and one DeferredRejectionHandler into the pool, and wraps the
 * result. Workers report any Throwable that escapes a task to the crash reporter.
 */
package executor;

import com.lorvizo.bases.utils.task.SmartAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PoolFactory {

    /**
     * creates a {@link TrackingExecutorService} pool instance
     * depending on the scenario
     * @param ioTask bool
     * @param singleThreaded bool
     * @param exceptionHandler {@link ExceptionReporter}
     * @return instance of {@link TrackingExecutorService}
     */
    public static TrackingExecutorService createPool(
            boolean ioTask,
            boolean singleThreaded,
            ExceptionReporter exceptionHandler) {
        // Worked sizing: with 4 processors an IO pool gets 8 threads and a CPU pool gets 5.
        // singleThreaded always gives 1, and a non-positive processor count is treated as 8.
        int numberOfThreads = 1;
        if (!singleThreaded) {
            int availableProcessors = Runtime.getRuntime().availableProcessors();
            if (availableProcessors <= 0) {
                availableProcessors = 8;
            }
            if (ioTask) {
                numberOfThreads = availableProcessors * 2;
            } else {
                numberOfThreads = availableProcessors + 1;
            }
        }
        final long aliveTimeMillis = 1l;
        // The queue is unbounded, so the pool never grows past its core size despite the
        // Integer.MAX_VALUE maximum. The 1 ms keep-alive lets idle core threads exit almost at
        // once.
        return createExecutor(
                numberOfThreads,
                Integer.MAX_VALUE,
                aliveTimeMillis,
                new LinkedBlockingQueue<>(),
                "concurrent",
                exceptionHandler);
    }

    /**
     * creates a {@link TrackingExecutorService} instance with custom params
     * @param corePoolSize int
     * @param maxPoolSize int
     * @param aliveTime long
     * @param queue {@link BlockingQueue}<{@link Runnable}>
     * @param poolName String
     * @param exceptionHandler {@link ExceptionReporter}
     * @return instance of {@link TrackingExecutorService}
     */
    public static TrackingExecutorService createExecutor(
            int corePoolSize,
            int maxPoolSize,
            long aliveTime,
            BlockingQueue<Runnable> queue,
            String poolName,
            ExceptionReporter exceptionHandler) {
        int acorePoolSize = corePoolSize;
        // ThreadPoolExecutor rejects a core size above the maximum, so a positive core at or above
        // maxPoolSize is lowered to one below it. For example, core 4 with max 4 gives 3, and core
        // 1 with max 1 gives 0.
        if (acorePoolSize > 0 && acorePoolSize >= maxPoolSize) {
            acorePoolSize = maxPoolSize - 1;
        }
        DeferredRejectionHandler rejectionHandler = new DeferredRejectionHandler();
        TrackingThreadPool applicationExecutors = new TrackingThreadPool(
                acorePoolSize,
                maxPoolSize,
                aliveTime,
                TimeUnit.MILLISECONDS,
                queue,
                new NamedThreadFactory(poolName, exceptionHandler),
                rejectionHandler);
        // allowCoreThreadTimeOut throws for a zero keep-alive, hence the guard. With it, even core
        // threads end after aliveTime milliseconds idle.
        if (aliveTime > 0) {
            applicationExecutors.allowCoreThreadTimeOut(true);
        }
        return new TrackingExecutorService(applicationExecutors, rejectionHandler);
    }

    public static final class NamedThreadFactory implements ThreadFactory {

        public final String poolName;

        public final ExceptionReporter exceptionHandler;

        public int threadCount = 0;

        public NamedThreadFactory(String poolName, ExceptionReporter exceptionHandler) {
            this.poolName = poolName;
            this.exceptionHandler = exceptionHandler;
        }

        @Override
        public synchronized Thread newThread(final Runnable r) {
            // newThread is synchronized, so threadCount gives each thread of this factory a
            // distinct suffix, counting from 0.
            Thread thread = new Thread(r, "hider-" + poolName + "-thread-" + threadCount ) {
                @Override
                public void run() {
                    // This runs inside the new worker thread, so the priority is set on that
                    // thread itself.
                    android.os.Process.setThreadPriority(9);
                    try {
                        super.run();
                    } catch (final Throwable t) {
                        // exceptionHandler must be a non-null
                        // SmartAsyncTask.TaskExceptionReporter; otherwise this line throws from
                        // the catch block and t is not recorded.
                        Objects.requireNonNull((SmartAsyncTask.TaskExceptionReporter) exceptionHandler);
                        crash.CrashReporter.getInstance().recordException(t);
                    }
                }
            };
            threadCount += 1;
            return thread;
        }

    }

    public static class DeferredRejectionHandler implements RejectedExecutionHandler {

        public List<Runnable> deferredTasks = new ArrayList<>();

        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
            // On rejection, the tasks still in the pool's queue are moved to deferredTasks first
            // and the rejected task is appended last, so queue order is kept ahead of it.
            BlockingQueue<Runnable> queue = e.getQueue();
            if (queue.size() > 0) {
                queue.drainTo(deferredTasks);
                // If drainTo left tasks behind, each remaining one is removed individually and
                // added only when remove succeeds, so a task taken meanwhile is not also deferred.
                if (!queue.isEmpty()) {
                    Runnable[] tasks = queue.toArray(new Runnable[0]);
                    for (Runnable task : tasks) {
                        if (queue.remove(task)) {
                            deferredTasks.add(task);
                        }
                    }
                }
            }
            deferredTasks.add(r);
        }

    }

}
