// Library parts R8 merged into taskdispatch.LockBannerAdHelper: the Tasks API's completion-listener queue.
// Moved here unchanged from src/pending/java/taskdispatch/LockBannerAdHelper.java; this folder is not compiled, the real library is used.
package taskdispatch;

import java.util.ArrayDeque;
import java.util.Queue;

public class LockBannerAdHelper {
    public Object activity;
    public final Object container = new Object();
    public boolean draining;

    /**
     * Creates the queue on first use, under the same lock drain uses.
     */
    public void enqueue(OnCompleteListener2 listener) {
        synchronized (this.container) {
            if (this.activity == null) {
                this.activity = new ArrayDeque();
            }
            ((Queue) this.activity).add(listener);
        }
    }

    public void drain(Task task) {
        synchronized (this.container) {
            // Returns early when nothing was ever enqueued or another thread is already draining,
            // so listeners run on one thread at a time.
            if (this.activity == null || this.draining) {
                return;
            }
            this.draining = true;
        }
        boolean pending = true;
        while (pending) {
            OnCompleteListener2 listener;
            synchronized (this.container) {
                listener = (OnCompleteListener2) ((Queue) this.activity).poll();
                // The empty poll and clearing draining happen in one locked block, so the next
                // drain call can start.
                if (listener == null) {
                    this.draining = false;
                    pending = false;
                }
            }
            // Listeners run outside the lock, so other threads can enqueue meanwhile; this loop
            // picks those up too.
            if (pending) {
                listener.onComplete(task);
            }
        }
    }

}
