package app.coroutine

import app.common.handleUncaughtCoroutineException
import kotlin.coroutines.CoroutineContext

/**
 * Passes [exception] to the [ExceptionHandler] of the [context], or to the uncaught
 * exception handling when there is none or when the handler itself fails.
 */
internal fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    try {
        context[ExceptionHandler.Key]?.let {
            it.handleException(context, exception)
            // The return makes the uncaught handling below run only when no handler exists.
            return
        }
    }catch (handlehandlingFailure: Throwable) {
        val original = exception
        // A handler that rethrows the same exception passes it on unwrapped. Any other failure is
        // wrapped, with the original attached as suppressed.
        val handlingFailure = if (original === handlehandlingFailure) exception
        else RuntimeException("Exception while trying to handle coroutine exception", handlehandlingFailure).apply {
            addSuppressed(exception)
        }
        handleUncaughtCoroutineException(context, handlingFailure)
        return
    }

    handleUncaughtCoroutineException(context, exception)
}
