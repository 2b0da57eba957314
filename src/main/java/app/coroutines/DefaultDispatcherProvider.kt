/*
 * Maps each DispatcherProvider role onto the standard kotlinx.coroutines dispatchers.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultDispatcherProvider : DispatcherProvider {
    override fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    override fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    /**
     * Main.immediate runs work at once, without redispatch, when already on the main thread.
     */
    override fun immediateDispatcher(): CoroutineDispatcher = Dispatchers.Main.immediate

    override fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
