/*
 * Displays paged search results in a lazy column and reacts to search events from a StateFlow.
 * Paging data is collected into LazyPagingItems. A Refresh event reloads from scratch, while a
 * network-state change retries the last failed load. buildList then emits one card per loaded
 * item, followed by either three placeholder cards while a refresh or append is loading, or the
 * empty widget once loading has stopped with no items.
 */
package app.search.result

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.eventsink.EventSource
import app.eventsink.observeEvents
import app.search.cards.SearchEvent
import app.search.cards.SearchCard as SearchResultItem
import app.search.cards.searchResultCard
import de.ixviren.foundation.ui.rootTestTag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

@Composable
public fun SearchResultLayout(
    dataFlow: Flow<PagingData<SearchResultItem>>,
    state: LazyListState,
    events: StateFlow<EventSource<SearchEvent>>,
) {
    val lazyPagingItems = dataFlow.collectAsLazyPagingItems()
    // This is remembered per LazyPagingItems instance, so observeEvents receives the same handler
    // until the paging items change.
    val onEvent =
        remember(lazyPagingItems) {
            { event: SearchEvent ->
                when (event) {
                    is SearchEvent.Refresh -> lazyPagingItems.refresh()
                    is SearchEvent.OnNetworkStateChanged -> lazyPagingItems.retry()
                }
            }
        }
    events.observeEvents(onEvent)
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .imePadding()
            .rootTestTag(SearchResultTag.SEARCH_RESULT_LIST),
        state = state,
        contentPadding = PaddingValues(
            start = 20.dp, top = 30.dp, end = 20.dp, bottom = 80.dp
        ),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        buildList(lazyPagingItems)
    }
}

private fun LazyListScope.buildList(lazyPagingItems: LazyPagingItems<SearchResultItem>) {
    // Reading an item by index also lets Paging fetch further pages as the user nears the end. A
    // null (not yet loaded) item renders no row but still occupies its index.
    items(lazyPagingItems.itemCount) { index ->
        lazyPagingItems[index]?.let { item ->
            searchResultCard(Modifier.fillMaxWidth(), item, index)
        }
    }
    val loadState = lazyPagingItems.loadState
    if (loadState.refresh !is LoadState.Loading && loadState.append !is LoadState.Loading) {
        // Nothing is loading any more: show the empty state if no results arrived
        if (lazyPagingItems.itemCount == 0 && (loadState.isIdle || loadState.hasError)) {
            // A failed load with zero items also lands here, so errors show the same no-results
            // widget without recommendations.
            item(content = SearchResultComposables.emptyResultItemLambda)
        }
    } else {
        // Placeholder cards while a page is loading
        items(3, itemContent = SearchResultComposables.loadingItemLambda)
    }
}
