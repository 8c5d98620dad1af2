/*
 * Runs coroutine blocks and delays on a given java.util.concurrent Executor. dispatch hands blocks
 * to the executor. On rejection it cancels the context's job and then sends the block to the
 * default dispatcher. Delays use the executor's own scheduling when it is a
 * ScheduledExecutorService, and defaultDelay otherwise.
 */
package app.coroutine

import app.coroutine.internal.ScheduledExecutorPolicy
import app.coroutine.scheduling.DefaultDispatcherHolder
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

/** Dispatcher that dispatches tasks to a given [executor].*/
public class ExecutorDispatcher(val executor: Executor) : BaseExecutorDispatcher(), Delay {

    /**
     * Applies policyMethod only to a ScheduledThreadPoolExecutor. The method may be null, and any
     * exception is swallowed, so this step never fails construction.
     */
    init {
        // Apply the reflective executor policy when the executor is a ScheduledThreadPoolExecutor
        try {
            val executorField = if (executor is ScheduledThreadPoolExecutor) executor else null
            if (executorField != null) {
                val method = ScheduledExecutorPolicy.policyMethod
                if (method != null) {
                    method.invoke(executorField, true)
                }
            }
        } catch (ex: Throwable) {
        }
    }

    public override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: MeizuGuide<Unit>) {
        // Try to schedule directly if possible
        var future: ScheduledFuture<*>? = null
        val service = executor as? ScheduledExecutorService
        if (service != null) {
            val block = Runnable { with(continuation) { this@ExecutorDispatcher.resumeUndispatched(Unit) } }
            val context = continuation.context
            try {
                future = service.schedule(block, timeMillis, TimeUnit.MILLISECONDS)
            } catch (e: RejectedExecutionException) {
                // Rejection cancels the context's job and leaves future null, so the delay still
                // falls back to defaultDelay below.
                handleRejectedTask(context, e)
            }
        }

        if (future != null) {
            // Registers FutureHandle(future) to be invoked if the continuation is cancelled.
            continuation.invokeOnCancellation(FutureHandle(future))
        } else {
            // Fall back to the default delay
            defaultDelay.scheduleResumeAfterDelay(timeMillis, continuation)
        }
    }

    /**
     * Only an ExecutorService can be shut down, so for a plain Executor this does nothing.
     */
    override fun close() {
        (executor as? ExecutorService)?.shutdown()
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        try {
            executor.execute(block)
        } catch (e: RejectedExecutionException) {
            handleRejectedTask(context, e)
            // The job is cancelled first, but the block still runs on the default dispatcher.
            DefaultDispatcherHolder.dispatcher.dispatch(context, block)
        }
    }

    /**
     * Wraps the rejection as the cause of a CancellationException and cancels the context's
     * CoroutineJob. Without a job, nothing happens.
     */
    fun handleRejectedTask(context: CoroutineContext, e: RejectedExecutionException) {
        val ex = CancellationException("The task was rejected")
        ex.initCause(e)
        val job = context[CoroutineJob.Key]
        job?.cancel(ex)
    }

    /**
     * Equality and hash use executor identity, so two dispatchers over the same executor are
     * equal.
     */
    override fun equals(other: Any?): Boolean = other is ExecutorDispatcher && other.executor === executor
    override fun hashCode(): Int = System.identityHashCode(executor)
    override fun toString(): String = executor.toString()

}
