/*
 * Carries message strings from the scheduler to collectors of observeSearchQuery(); emit never
 * suspends, and messages sent with no collector are lost.
 */
package app.reminder

import app.favorites2.SearchQueryProvider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class MessageBus : SearchQueryProvider {
    /**
     * Collectors that fall behind get up to 5 buffered messages; after that, tryEmit drops new
     * ones.
     */
    private val messages = MutableSharedFlow<String>(extraBufferCapacity = 5)
    private val messageFlow: Flow<String> = messages.asSharedFlow()

    override fun observeSearchQuery(): Flow<String> = messageFlow

    fun emit(message: String) {
        messages.tryEmit(message)
    }
}
