/*
 * Holds the recovery state, which RecoverDataTask moves from 0 to 1 to 2. Each start call lazily
 * creates a single-thread executor and submits a MediaIndexer snapshot export to it.
 */
package app.recovery;

import app.cloud3.MediaIndexer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RecoverExecutor {

    public volatile int state = 0;
    public ExecutorService executor;

    public void start() {
        try {
            if (executor == null || executor.isShutdown()) {
                executor = Executors.newSingleThreadExecutor();
            }
            executor.execute(MediaIndexer::exportSnapshot);
        } catch (Exception e) {
        }
    }

    public static final class Holder {
        public static final RecoverExecutor INSTANCE = new RecoverExecutor();
    }
}
