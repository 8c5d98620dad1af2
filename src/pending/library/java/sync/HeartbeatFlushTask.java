/*
 * Background job that stores one heartbeat, stamped with the current wall-clock time, in the
 * manager's storage; it locks the manager so concurrent flushes do not interleave their writes.
 */
package sync;

import java.util.concurrent.Callable;

public final class HeartbeatFlushTask implements Callable {
    public final HeartbeatManager owner;

    public HeartbeatFlushTask(HeartbeatManager owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        HeartbeatManager owner = this.owner;
        synchronized (owner) {
            owner.storage.get().storeHeartbeat(System.currentTimeMillis(), owner.heartbeatProvider.get().a());
            return null;
        }
    }
}
