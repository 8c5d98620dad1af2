package storage;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.concurrent.ExecutorService;

import app.cloud3.MediaIndexer;

/**
 * The system-file compare that GalleryProvider.startCompareSystemFileService runs on its own
 * single-thread executor: the media table is reconciled with the media folders on the device
 * (MediaIndexer.syncWithDatabase, as CompareDataWorker does), then "scanFileFinish" is posted with
 * 1 and the callback, if any, runs. When the last screen closes, the provider drops the callback
 * and the recovery dependency (closeAllActivityCallback).
 */
public class StoragePrefs implements Runnable {
    /** The executor the compare runs on; recreated by the provider when missing or shut down. */
    public ExecutorService executor;

    /** Run on the executor's thread after each compare; null for none. */
    public volatile Runnable callback;

    /** Whether a data recovery waits for the compare; cleared when the last screen closes. */
    public volatile boolean recoveryDepended;

    public static final class Holder {
        public static final StoragePrefs INSTANCE = new StoragePrefs();
    }

    @Override
    public void run() {
        // A failed compare is only logged; listeners still hear that it finished.
        try {
            MediaIndexer.syncWithDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LiveEventBus.get("scanFileFinish", Integer.class).post(1);
        Runnable done = callback;
        if (done != null) {
            done.run();
        }
    }
}
