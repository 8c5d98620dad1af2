package cache;

import java.util.concurrent.Executor;

/**
 * Holds the executor the data recovery (RecoverDataTask) hands over for the media cache work it
 * starts: the sequential background executor of SmartAsyncTask.
 */
public class MediaCache {
    public static Executor executor;

    public static void setExecutor(Executor executor) {
        MediaCache.executor = executor;
    }
}
