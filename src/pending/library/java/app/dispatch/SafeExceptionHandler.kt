/*
 * Coroutine exception handler that acts only on API 26 and 27. There it passes the exception to
 * the handler returned by Thread.getUncaughtExceptionPreHandler, found by reflection. The lookup
 * result is cached in a volatile field, including a null result, so the lookup is done at most
 * once per instance apart from races. On every other API level the call does nothing.
 */
package app.dispatch

import android.os.Build
import app.context.AbstractContextElement
import app.context.CoroutineContext
import app.coroutine.ExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier

class SafeExceptionHandler :
    AbstractContextElement(ExceptionHandler.Key), ExceptionHandler {

    // Holds `this` until the pre-handler lookup has run, then the found method or null
    @Volatile
    private var _preHandler: Any? = this

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val SDK_INT = Build.VERSION.SDK_INT

        // Only API 26 and 27 pass the exception on to the platform's pre-handler
        if (SDK_INT in 26..27) {
            val preHandler = _preHandler
            // The field starts out as this, which acts as an "unset" marker. That lets a cached
            // null, meaning the method is missing or not public static, be told apart from a
            // lookup that has not run yet.
            val getPreHandler: Method? = if (preHandler !== this) {
                preHandler as Method?
            } else {
                val getPreHandler = try {
                    Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                        .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
                } catch (e: Throwable) {
                    // A failed lookup is cached as null, so it is not retried and no exception
                    // escapes.
                    null
                }
                // Threads that make the first call at the same moment may each run the lookup; the
                // last write wins.
                this._preHandler = getPreHandler
                getPreHandler
            }

            (getPreHandler?.invoke(null) as? Thread.UncaughtExceptionHandler)?.uncaughtException(
                Thread.currentThread(),
                exception
            )
        }
    }
}
