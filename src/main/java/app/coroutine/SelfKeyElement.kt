/*
 * Context element that acts as its own key, so get and minusKey match only itself. fold applies
 * the operation once, and plus uses the default combination.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal object SelfKeyElement : CoroutineContext.Element, CoroutineContext.Key<SelfKeyElement> {

    override val key: CoroutineContext.Key<*> get() = this

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        @Suppress("UNCHECKED_CAST")
        return if (key === this) this as E else null
    }

    /**
     * Removing its own key leaves an empty context, and any other key leaves it unchanged.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return if (key === this) EmptyCoroutineContext else this
    }

    override fun plus(context: CoroutineContext): CoroutineContext = super.plus(context)

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(initial, this)
    }
}
