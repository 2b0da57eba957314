/*
 * Forwards each dispatcher request to the wrapped provider; mainDispatcher answers with the
 * delegate's immediate dispatcher, so main and immediate requests return the same dispatcher.
 */
package app.coroutines2

import app.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher

class DelegatingDispatchers(private val delegate: DispatcherProvider) : AppDispatchers, DispatcherProvider {
    override fun mainDispatcher(): CoroutineDispatcher = delegate.immediateDispatcher()
    override fun defaultDispatcher(): CoroutineDispatcher = delegate.defaultDispatcher()
    override fun immediateDispatcher(): CoroutineDispatcher = delegate.immediateDispatcher()
    override fun ioDispatcher(): CoroutineDispatcher = delegate.ioDispatcher()
}
