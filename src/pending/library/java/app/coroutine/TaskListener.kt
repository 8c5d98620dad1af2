/*
 * Callback that receives a finished Segment task and its node generation number.
 */
package app.coroutine

import app.coroutine.internal.Segment

public interface TaskListener {
    public fun onTaskFinished(task: Segment<*>, nodeGeneration: Int)
}
