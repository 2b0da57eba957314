/*
 * Creates coroutine scopes and reads dispatchers from a DispatcherProvider; a caller can get a
 * dispatcher from a *DispatcherFrom method, then pass it to a new*Scope method.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class ScopeFactory {
    /**
     * SupervisorJob stops one failing child from cancelling the scope or its siblings; each call
     * makes a fresh Job.
     */
    private fun newScope(dispatcher: CoroutineDispatcher): CoroutineScope = CoroutineScope(dispatcher + SupervisorJob())

    /**
     * All three new*Scope methods build the same kind of scope; only the name records the intended
     * dispatcher.
     */
    fun newMainScope(coroutineDispatcher: CoroutineDispatcher) = newScope(coroutineDispatcher)

    fun mainDispatcherFrom(dispatchers: DispatcherProvider): CoroutineDispatcher = dispatchers.mainDispatcher()

    fun newIoScope(coroutineDispatcher: CoroutineDispatcher) = newScope(coroutineDispatcher)

    fun ioDispatcherFrom(dispatchers: DispatcherProvider): CoroutineDispatcher = dispatchers.ioDispatcher()

    fun newDefaultScope(coroutineDispatcher: CoroutineDispatcher) = newScope(coroutineDispatcher)

    fun immediateDispatcherFrom(dispatchers: DispatcherProvider): CoroutineDispatcher = dispatchers.immediateDispatcher()
}
