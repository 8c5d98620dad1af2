/*
 * Keeps a small cache of executor pools keyed by kind, plus a main-thread Handler created on first
 * use, so callers can queue work off the main thread or post it back onto it. execute and
 * executeOnBackground pick a cached pool under the instance lock, queue the runnable and flush. As
 * a lifecycle observer, onDestroy removes pending main-thread posts, shuts down idle pools and
 * sets destroyed. After that, both execute methods return without running anything.
 */
package com.lorvizo.bases.utils.task;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import executor.ExceptionReporter;
import executor.PoolFactory;
import executor.TrackingExecutorService;

import java.util.concurrent.LinkedBlockingDeque;

public class SmartAsyncTask implements DefaultLifecycleObserver {

    /**
     * Keyed by the pool index, 2 to 5, that obtainExecutor computes; guarded by the instance lock.
     */
    public final SparseArray<TrackingExecutorService> executors;

    public final ExceptionReporter rejectionHandler;
    public Handler mainHandler;

    public boolean destroyed = false;

    private SmartAsyncTask() {
        executors = new SparseArray<>(5);
        rejectionHandler = new TaskExceptionReporter() {
        };
    }

    public static SmartAsyncTask create() {
        return new SmartAsyncTask();
    }

    /**
     * Maps the flags to an index: sequence with ui gives 2, sequence alone 3, ui alone 5, neither
     * 4. PoolFactory.createPool receives sequence as its first flag and ui as its second.
     */
    public final synchronized TrackingExecutorService obtainExecutor(boolean ui, boolean sequence, boolean useCached) {
        int index;
        if (!sequence) {
            if (ui) {
                index = 5;
            } else {
                index = 4;
            }
        } else if (ui) {
            index = 2;
        } else {
            index = 3;
        }
        // Return cached executor.
        TrackingExecutorService roughExecutor = null;
        // With useCached false, a new pool is built every time and replaces the cached entry at
        // that index.
        if (useCached) {
            roughExecutor = executors.get(index);
        }

        // A cached pool that has been shut down is rebuilt rather than reused.
        if (roughExecutor == null || roughExecutor.isShutdown()) {
            // Create a new executor.
            switch (index) {
                case 2:
                case 3:
                    roughExecutor = PoolFactory.createPool(true, index == 2, rejectionHandler);
                    break;
                case 4:
                case 5:
                    roughExecutor = PoolFactory.createPool(false, index == 5, rejectionHandler);
                    break;
                default:
                    roughExecutor = PoolFactory.createExecutor(
                            0, 1,
                            1, new LinkedBlockingDeque<>(),
                            "busy", rejectionHandler);
                    break;
            }
            executors.put(index, roughExecutor);
        }
        return roughExecutor;
    }


    public void execute(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // This holds the same lock as onDestroy, so no task is queued once destruction has begun
        // or finished.
        synchronized (this) {
            if(destroyed){
                return;
            }
            // Index 4: the pool with no sequence flag and not ui.
            TrackingExecutorService service = obtainExecutor(false, false, true);
            service.queue(runnable);
            service.flushQueue();
        }
    }

    public void executeOnBackground(Runnable runnable) {
        synchronized (this) {
            if(destroyed){
                return;
            }
            // Index 3: the pool with the sequence flag set and not ui.
            TrackingExecutorService service = obtainExecutor(false, true, true);
            service.queue(runnable);
            service.flushQueue();
        }
    }

    public void postDelayed(int delay, Runnable runnable) {
        // The handler is bound to the main looper, so the runnable runs on the main thread after
        // delay milliseconds.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.postDelayed(runnable, delay);
    }


    public void post(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    @Override
    public synchronized void onDestroy(@NonNull LifecycleOwner owner) {
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (executors.size() > 0) {
            for (int i = 0; i < executors.size(); i++) {
                TrackingExecutorService executor = executors.valueAt(i);
                if (executor != null) {
                    // Only pools that report not active are shut down; active ones keep running
                    // but are still dropped from the cache below.
                    if (!executor.isActive()) {
                        // 清理无用的线程池
                        executor.shutdownNow();
                    }
                }
            }
        }
        destroyed = true;
        executors.clear();
        destroyed = true;
    }

    /** The exception handler of this task's pools; PoolFactory's threads expect this type. */
    public static class TaskExceptionReporter implements ExceptionReporter {
    }
}
