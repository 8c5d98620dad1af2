/*
 * Context element for handling coroutine exceptions, found through its Key object. Its handler may
 * throw reflective access or invocation exceptions.
 */
package app.coroutine

import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.CoroutineContext

public interface ExceptionHandler : CoroutineContext.Element {
    public object Key : CoroutineContext.Key<ExceptionHandler>

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    public fun handleException(context: CoroutineContext, exception: Throwable)
}
