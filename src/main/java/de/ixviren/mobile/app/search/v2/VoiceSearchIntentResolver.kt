package de.ixviren.mobile.app.search.v2

import android.app.SearchManager
import android.content.Intent
import app.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * This class abstracts the access to components handling speech-to-text operations.
 */
class VoiceSearchIntentResolver(
    private val dispatchers: DispatcherProvider
) {
    /**
     * No replay and no buffer, so a query emitted while nothing collects is dropped rather than
     * queued.
     */
    private val _voiceSearchQueryFlow = MutableSharedFlow<String>()
    val voiceSearchQuery: SharedFlow<String> = _voiceSearchQueryFlow.asSharedFlow()

    /**
     * Check if the intent contains a voice search request. If so, emit the query to the [voiceSearchQuery].
     * @return true if the intent was handled as a voice search intent, false if it was not.
     */
    fun handleIntent(intent: Intent, scope: CoroutineScope): Boolean {
        if (Intent.ACTION_SEARCH == intent.action) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            // A search action without a query extra is not treated as voice search and yields
            // false.
            if (query != null) {
                // Emitting in a launched coroutine lets this return at once; collectors receive
                // the query after true is returned.
                scope.launch(dispatchers.ioDispatcher()) {
                    _voiceSearchQueryFlow.emit(query)
                }
                return true
            }
        }
        return false
    }
}
