/*
 * Abstracts four dispatcher roles so callers obtain dispatchers through an instance, not
 * Dispatchers directly.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    fun mainDispatcher(): CoroutineDispatcher

    fun defaultDispatcher(): CoroutineDispatcher

    fun immediateDispatcher(): CoroutineDispatcher

    fun ioDispatcher(): CoroutineDispatcher
}
