/*
 * Builds and cancels Scope2 instances backed by ScopeImpl. createScope makes sure there is a
 * CoroutineJob by adding JobImpl(null) when the context lacks one. cancelScope depends on that job
 * and throws for a scope without one.
 */
package app.coroutine

import app.coroutine.internal.ScopeDispatcherHolder
import app.coroutine.internal.ScopeImpl
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

internal object ScopeFactory {

    internal fun createScope(context: CoroutineContext): Scope2 {
        val context = context[CoroutineJob.Key]?.let {
            context
        }?:kotlin.run {
            context + JobImpl(null)
        }

        return ScopeImpl(context)
    }




    /**
     * Combines ScopeHolder(null) with the shared scope dispatcher. No JobImpl is added here.
     */
    internal fun createDefaultScope(): Scope2 {
        val scope = ScopeImpl(ScopeHolder(null) + ScopeDispatcherHolder.dispatcher)
        return scope
    }


    // Cancels the scope's job without a cause; [cause] and [flags] are not used
    internal fun cancelScope(scope:Scope2, cause: CancellationException?, flags: Int) {
        (scope.context[CoroutineJob.Key]
            ?: error("Scope cannot be cancelled because it does not have a job: $scope"))
            .cancel(null)


    }


}
