/*
 * Wraps a TrackingThreadPool as an ExecutorService, forwarding the standard calls and adding a
 * batch mode. Tasks collected with queue are sent together by flushQueue. The pool's afterExecute
 * counts finished tasks against expectedCount and notifies completionListener once the batch is
 * done. completedCount, expectedCount and pendingTasks are updated under this object's monitor by
 * flushQueue and afterExecute. The stopped state comes from the pool's ctl field when reflection
 * finds it, otherwise from shutdownRequested.
 */
package executor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public class TrackingExecutorService implements ExecutorService, TrackingThreadPool.Owner {

    public final TrackingThreadPool executor;

    /**
     * Holds tasks until flushQueue sends them; queue skips any task already contained, compared by
     * equals.
     */
    public final List<Runnable> queuedTasks = new ArrayList<>();
    /**
     * Created lazily by afterExecute; holds the tasks of the current batch that ended with an
     * exception.
     */
    public List<Runnable> pendingTasks;

    /**
     * Notified once, then cleared by afterExecute, so it must be set again for each later batch.
     */
    public TaskCompletionListener completionListener;

    public int completedCount = 0;
    /**
     * Stays -1 until the first flush, so before that every finished task already meets the
     * completion check.
     */
    public int expectedCount = -1;
    public boolean shutdownRequested = false;

    public AtomicInteger runState;

    public TrackingExecutorService(TrackingThreadPool executor, RejectedExecutionHandler rejectionHandler) {
        this.executor = executor;
        executor.owner = this;
        // Fields declared by TrackingThreadPool and its superclasses are searched. If no AtomicInteger
        // named ctl is found, runState stays null.
        Field ctl = null;
        try {
            for (Class<?> type = TrackingThreadPool.class; type != null && ctl == null; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (field.getName().equals("ctl")) {
                        ctl = field;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Object ctlObject = null;
        if (ctl != null) {
            try {
                if (!ctl.isAccessible()) {
                    ctl.setAccessible(true);
                }
                ctlObject = ctl.get(executor);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A failed read or a value that is not an AtomicInteger leaves runState null, and
            // isStopped then falls back to shutdownRequested.
            if (ctlObject instanceof AtomicInteger) {
                runState = (AtomicInteger) ctlObject;
            }
        }
    }
    public synchronized TrackingExecutorService queue(Runnable task) {
        if (queuedTasks.contains(task)) return this;
        queuedTasks.add(task);
        return this;
    }
    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return executor.awaitTermination(timeout, unit);
    }
    /** True while some worker of the pool is running a task. */
    public boolean isActive() {
        return executor.getActiveCount() > 0;
    }
    /** True once the pool has left the running state or a shutdown was requested. */
    public boolean isStopped() {
        // ctl packs the run state into its high bits, and in ThreadPoolExecutor only the running
        // state is negative, so zero or more means shutdown or later.
        return runState != null
                ? runState.get() >= 0
                : shutdownRequested;
    }
    public synchronized void flushQueue() {
        // When the queue is empty or the pool is stopped, nothing is sent and any queued tasks
        // stay queued.
        if (queuedTasks.size() < 1 || isStopped()) {
            return;
        }
        if (executor.getActiveCount() > 0) {
            // While workers are busy and a listener waits, the flush is postponed so the running
            // batch keeps its count. With no listener, the new tasks extend the current count.
            if (completionListener != null) {
                 return;
            }
            expectedCount += queuedTasks.size();
        } else {
            // An idle pool starts a fresh batch: flushing 3 tasks sets expectedCount to 3 and
            // completedCount to 0, so the listener fires on the third afterExecute.
            expectedCount = queuedTasks.size();
            completedCount = 0;
        }
        for (Iterator<Runnable> iterator = queuedTasks.iterator(); iterator.hasNext(); ) {
            Runnable task = iterator.next();
            // Each task is removed before execute so it is dispatched once; execute rather than
            // submit lets task exceptions reach afterExecute.
            iterator.remove();
            execute(task);
        }
    }
    @Override
    public void execute(Runnable command) {
        // Any new submission clears the flag, so without ctl isStopped reflects only the latest
        // shutdown or submit call.
        shutdownRequested = false;
        executor.execute(command);
    }
    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return executor.invokeAll(tasks);
    }
    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws ExecutionException, InterruptedException {
        return executor.invokeAny(tasks);
    }
    @Override
    public boolean isShutdown() {
        return executor.isShutdown();
    }
    @Override
    public boolean isTerminated() {
        return executor.isTerminated();
    }
    @Override
    public void shutdown() {
        shutdownRequested = true;
        executor.shutdown();
    }
    @Override
    public List<Runnable> shutdownNow() {
        shutdownRequested = true;
        return executor.shutdownNow();
    }
    @Override
    public <T> Future<T> submit(Callable<T> task) {
        shutdownRequested = false;
        return executor.submit(task);
    }
    @Override
    public <T> List<Future<T>> invokeAll(
            Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
            throws InterruptedException {
        return executor.invokeAll(tasks, timeout, unit);
    }
    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        return executor.invokeAny(tasks, timeout, unit);
    }
    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        shutdownRequested = false;
        return executor.submit(task, result);
    }
    @Override
    public Future<?> submit(Runnable task) {
        shutdownRequested = false;
        return executor.submit(task);
    }

}
