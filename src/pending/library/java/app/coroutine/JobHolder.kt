/*
 * Wraps a JobNode as a JobRef whose isActive always reports false.
 */
package app.coroutine

public class JobHolder(override val job: JobNode) : JobRef {
    override val isActive: Boolean get() =  false

    override fun toString(): String {
        return super.toString()
    }
}
