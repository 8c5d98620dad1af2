/*
 * Exposes the CoroutineContext of a scope through one read-only property.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

public interface Scope2 {
    public val context: CoroutineContext
}
