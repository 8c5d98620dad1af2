/*
 * Schedules heartbeat work on an executor. fetchHeartbeatHeader produces a header string and
 * flushHeartbeats writes a heartbeat to storage. Each method returns an immediate value instead of
 * queuing work when the context check fails.
 */
package sync;

import android.content.Context;

import de.b_2;

import java.util.Set;
import java.util.concurrent.Executor;

import taskdispatch.i_2;
import taskdispatch.l_2;

public class HeartbeatManager implements HeartbeatSource, HeartbeatController {
    public final b_2<HeartbeatStorage> storage;
    public final Set<HeartbeatObserver> observers;
    public final Executor executor;
    public final b_2<je.g_2> heartbeatProvider;
    public final Context context;
    
    public HeartbeatManager(final Context context, final String s, final Set<HeartbeatObserver> observers, final b_2<je.g_2> heartbeatProvider, final Executor executor) {
        // Each get builds a new storage from the context and the given string; nothing is cached
        // here.
        this.storage = () -> new HeartbeatStorage(context, s);
        this.observers = observers;
        this.executor = executor;
        this.heartbeatProvider = heartbeatProvider;
        this.context = context;
    }
    
    @Override
    public i_2<String> fetchHeartbeatHeader() {
        if (!q0.j_2.a(this.context)) {
            // When the context check fails, no header task is queued and an empty string is
            // returned instead.
            return l_2.e("");
        }
        return l_2.c(this.executor, new HeartbeatHeaderTask(this));
    }
    
    public i_2<Void> flushHeartbeats() {
        // With no observers registered, the flush is skipped and no task is queued.
        if (this.observers.size() <= 0) {
            return l_2.e(null);
        }
        if (!q0.j_2.a(this.context)) {
            return l_2.e(null);
        }
        return l_2.c(this.executor, new HeartbeatFlushTask(this));
    }
}
