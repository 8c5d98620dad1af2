/*
 * Scope whose context is EmptyCoroutineContext, so it holds no elements.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal object EmptyScope : Scope2 {

    override val context: CoroutineContext = EmptyCoroutineContext
}
