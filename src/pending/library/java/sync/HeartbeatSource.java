/*
 * Supplies the heartbeat header string that HeartbeatManager builds on its executor.
 */
package sync;

import taskdispatch.i_2;

public interface HeartbeatSource {
    i_2<String> fetchHeartbeatHeader();
}
