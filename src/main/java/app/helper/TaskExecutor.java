/*
 * Runs background work on one shared thread pool built at class load. execute hands a Runnable to
 * the pool unless its queue is full or the pool has been shut down. NamedThreadFactory numbers
 * each thread it creates.
 */
package app.helper;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor {

    public static final ThreadPoolExecutor executor;

    static {
        new Handler(Looper.getMainLooper());
        int i = Runtime.getRuntime().availableProcessors();
        // The core size is the processor count minus one, held within 2 to 4: 8 processors give 4,
        // and 2 give 2. The maximum is 1 + 2 × processors, so 8 processors give 17.
        int max = Math.max(2, Math.min(i - 1, 4));
        LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>(128);

        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(max, 1 + (i * 2), 10, TimeUnit.SECONDS, linkedBlockingQueue, new NamedThreadFactory());
        // Idle threads, core ones included, end after 10 seconds, so an unused pool keeps no
        // threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);

        executor = threadPoolExecutor;
    }

    public static void execute(Runnable runnable) {
        // Tasks are dropped while the queue is full or the pool is shut down
        if (executor.getQueue().size() != 128) {
            if (!executor.isShutdown()) {
                executor.execute(runnable);
            }
        }
    }

    public static class NamedThreadFactory implements ThreadFactory {
        private final AtomicInteger atomicInteger = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            StringBuilder sb = new StringBuilder().append("CustomThreadFactory").append(" # ");
            sb.append(atomicInteger.getAndIncrement());
            return new Thread(runnable, sb.toString());
        }
    }
}
