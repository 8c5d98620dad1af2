/*
 * Pairs a JobNode with a flag saying whether it is active.
 */
package app.coroutine

public interface JobRef {
    public val isActive: Boolean
    public val job: JobNode
}
