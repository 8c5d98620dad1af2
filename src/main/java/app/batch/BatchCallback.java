package app.batch;

import java.util.List;

/**
 * Takes one batch of paths from MediaIndexer.applyInBatches / applyInBatchesSync, which hand over
 * at most 900 at a time so an IN (...) list stays under SQLite's bound-argument limit.
 */
public interface BatchCallback {
    void onBatch(List<String> paths);
}
