/*
 * Holds the lock object from the worker's field g, then checks h: if it is set it calls c(), and
 * otherwise it passes completer to k on field i.
 */
package app.worker;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class ConstraintTrackingRunnable implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final zc.a_2 completer;

    public ConstraintTrackingRunnable(ConstraintTrackingWorker worker,
                                      zc.a_2 completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public void run() {
        final Object lock = worker.g;
        // The check and the call run as one step for any other code that synchronizes on g.
        synchronized (lock) {
            if (worker.h) {
                worker.c();
            } else {
                worker.i.k(completer);
            }
        }
    }
}
