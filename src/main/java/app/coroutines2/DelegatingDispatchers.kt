package app.coroutines2

import app.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher

class DelegatingDispatchers(private val delegate: DispatcherProvider) : AppDispatchers, DispatcherProvider {
    /**
     * Returns the delegate's immediateDispatcher, not its mainDispatcher. The other three pass
     * through unchanged.
     */
    override val mainDispatcher: CoroutineDispatcher get() = delegate.immediateDispatcher
    override val defaultDispatcher: CoroutineDispatcher get() = delegate.defaultDispatcher
    override val immediateDispatcher: CoroutineDispatcher get() = delegate.immediateDispatcher
    override val ioDispatcher: CoroutineDispatcher get() = delegate.ioDispatcher
}
