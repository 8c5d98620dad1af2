package cache;

import java.util.concurrent.Executor;

/**
 * Holds the executor the data recovery (RecoverDataTask) hands over for the media cache work it
 * starts: the sequential background executor of SmartAsyncTask.
 */
public class MediaCache {
    public static Executor executor;

    /**
     * True while a scan of the device media into the media table runs; the import screens then
     * wait for "scan_file_finish_event" before they list files. No scanner in this build sets it.
     */
    public static volatile boolean scanning;

    public static void setExecutor(Executor executor) {
        MediaCache.executor = executor;
    }
}
