/*
 * Coroutine that resumes its continuation while managing thread-context values, keeping a saved
 * context and old value for each thread. init stores that pair when the continuation has no
 * Dispatcher interceptor. afterResume restores the pair, installs uCont's context around
 * resumeWith, and restores it afterwards unless the undispatched completion's check returns false.
 */
package app.coroutine

import app.coroutine.internal.ScopeCoroutine
import app.coroutine.internal.ThreadContextUtils
import app.util.recoverResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

public class UndispatchedCoroutine2<in T>(
        context: CoroutineContext
        ,continuation: Continuation<T>
    ) : ScopeCoroutine<T>(
        if (context[SelfKeyElement] == null) {
            /**
             * Adds SelfKeyElement only when it is absent.
             */
            context + SelfKeyElement
        }else {
            context
        },
        continuation) {

    val contextValue = ThreadLocal<Pair<CoroutineContext,Any?>>()

    @Volatile
    private var threadLocalIsSet = false


    init {
        // Without a Dispatcher, the thread context is set and restored at once, and the pair is
        // kept so afterResume can restore it again.
        if (uCont.context[ContinuationInterceptor] !is Dispatcher) {
            val oldValue = ThreadContextUtils.updateThreadContext(context, null)
            ThreadContextUtils.restoreThreadContext(context, oldValue)
            setThreadLocal(context, oldValue)
        }
    }

    override fun afterResume(state: Any?) {
        if (threadLocalIsSet) {
            contextValue.get()?.let { ThreadContextUtils.restoreThreadContext(it.first, it.second) }
            contextValue.remove()
        }

        val result = recoverResult(state, uCont)

        val context = uCont.context
        val oldValue = ThreadContextUtils.updateThreadContext(context, null)
        // NO_VALUE means nothing was installed, so no undispatched completion is looked up.
        val undispatched = if (oldValue !== ThreadContextUtils.NO_VALUE) {
            updateUndispatchedCompletion(uCont, context, oldValue)
        } else {
            null
        }

        try {
            uCont.resumeWith(result)
        } finally {
            if (undispatched == null || undispatched.threadLocalIsCleared()) {
                ThreadContextUtils.restoreThreadContext(context, oldValue)
            }
        }
    }

    // Returns false only when the flag is set but this thread holds no pair, and it removes this
    // thread's entry in every case. Example: if the flag is set and a pair is present, cleared is
    // false, so the method returns true and the caller restores.
    fun threadLocalIsCleared(): Boolean {
        val cleared = threadLocalIsSet && contextValue.get() == null
        contextValue.remove()
        return !cleared
    }

    fun setThreadLocal(context: CoroutineContext, oldValue: Any?) {
        threadLocalIsSet = true
        contextValue.set(context to oldValue)
    }

}
