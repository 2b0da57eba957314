/*
 * Holds what the search screen renders: the voice search flag, the text field, and content that is
 * either paged SearchCard data with its event flow or an error layout.
 */
package de.ixviren.mobile.app.search.v2

import app.action.BraroRa
import app.search.cards.SearchCard
import app.search.cards.SearchEvent
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import de.ixviren.mobile.ui.widget.MobileTextField
import app.eventsink.EventSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import androidx.paging.PagingData

/**
 * Screen state whose methods only forward UI events to braroRa as SearchAction values.
 */
data class SearchState(
    val voiceSearchEnabled: Boolean,
    val searchTextField: MobileTextField,
    val braroRa: BraroRa<SearchAction>,
    val content: Content,
) {

    fun displayed() {
        braroRa.push(SearchAction.Displayed)
    }

    /**
     * Pushes the given range unchanged, so the receiver sees exactly the indexes reported by the
     * list.
     */
    fun visibleIndexedUpdated(indexes: IntRange) {
        braroRa.push(SearchAction.VisibleIndexesUpdated(range = indexes))
    }

    fun requestVoiceSearch() {
        braroRa.push(SearchAction.VoiceSearchRequested)
    }

    fun resetQuery() {
        braroRa.push(SearchAction.ResetQuery)
    }

    sealed interface Content {
        /**
         * pagingFlow may be null, while events is always present.
         */
        data class Data(
            val pagingFlow: Flow<PagingData<SearchCard>>?,
            val events: StateFlow<EventSource<SearchEvent>>,
        ) : Content
        data class Error(val error: MobileErrorLayout) : Content
    }
}
