/*
 * Context element stored under its companion Key, so context[KeyedElement] finds it.
 */
package app.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

public class KeyedElement : AbstractCoroutineContextElement(Key) {
    /**
     * Key for the [KeyedElement].
     */
    public companion object Key : CoroutineContext.Key<KeyedElement>
}
