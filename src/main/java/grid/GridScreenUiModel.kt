/*
 * Renders paged grid items in a fixed-column lazy vertical grid, showing placeholder cards while a
 * page loads and an optional full-width error row on failure. Content collects the paging flow
 * inside composition. Retry events from the events StateFlow call retry on those collected items,
 * and visible index ranges from the grid state are forwarded to onVisibleIndexesUpdate. Equality,
 * hashing and toString are written by hand over all five constructor properties.
 */
package grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.eventsink.EventSource
import app.eventsink.observeEvents
import app.navigation.actions.LayoutMode
import androidx.paging.LoadState
import app.paging.UiState
import androidx.paging.compose.collectAsLazyPagingItems
import app.theme.MobileSpacings
import asset.PlayableTeaserPlaceholderCard
import asset.StandardAssetPlaceholderCard
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.layoutModifier
import de.ixviren.mobile.ui.widget.rememberLazyGridStateWithListViewUpdates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class GridScreenUiModel(
    private val dataFlow: Flow<UiState<GridItemUiModel>>?,
    val style: CardStyle,
    private val events: StateFlow<EventSource<GridRetryAction>>,
    val errorContent: ComposableContent?,
    private val onVisibleIndexesUpdate: (IntRange) -> Unit
) : ComposableContent {

    /**
     * Compares every constructor property with its own equals, so models built around different
     * flow, events or callback objects are unequal unless those objects define equality
     * themselves.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GridScreenUiModel) return false

        if (dataFlow != other.dataFlow) return false
        if (style != other.style) return false
        if (events != other.events) return false
        if (errorContent != other.errorContent) return false
        if (onVisibleIndexesUpdate != other.onVisibleIndexesUpdate) return false

        return true
    }

    override fun hashCode(): Int {
        // A null dataFlow contributes 0, and each step multiplies by 31 before adding the next
        // field. errorContent is nullable too, but Kotlin's hashCode on a nullable receiver also
        // returns 0 for null.
        var result = dataFlow?.hashCode() ?: 0
        result = 31 * result + style.hashCode()
        result = 31 * result + events.hashCode()
        result = 31 * result + errorContent.hashCode()
        result = 31 * result + onVisibleIndexesUpdate.hashCode()
        return result
    }

    override fun toString(): String =
        "GridScreenUiModel(dataFlow=$dataFlow, style=$style, events=$events, errorContent=$errorContent, onVisibleIndexesUpdate=$onVisibleIndexesUpdate)"

    private fun dispatchVisibleIndexes(visibleIndexes: IntRange) = onVisibleIndexesUpdate(visibleIndexes)


    @Composable
    override fun Content(modifier: Modifier) {
        // Grid state that also listens for visible indexes.
        val gridState = rememberLazyGridStateWithListViewUpdates { visibleIndexes ->
            dispatchVisibleIndexes(visibleIndexes)
        }

        // When dataFlow is null nothing is drawn, not even errorContent, although the grid state
        // above is still remembered.
        dataFlow?.let { dataFlow ->
            val pagingItems = dataFlow.collectAsLazyPagingItems()

            // Retry events act on the pagingItems collected in this composition, which is why
            // collection happens first.
            events.observeEvents { event ->
                when (event) {
                    GridRetryAction.Retry -> pagingItems.retry()
                }
            }

            // The cell count sets the number of columns, the number of placeholders and the width
            // of the error row.
            val spans = style.cells

            LazyVerticalGrid(
                columns = GridCells.Fixed(count = spans),
                modifier = modifier.fillMaxWidth().layoutModifier(LayoutMode.GRID),
                state = gridState,
                contentPadding = PaddingValues(MobileSpacings.contentDefault),
                verticalArrangement = Arrangement.spacedBy(MobileSpacings.small),
                horizontalArrangement = Arrangement.spacedBy(MobileSpacings.small)
            ) {

                // A slot whose item is not loaded yet returns null and draws nothing, but it still
                // occupies its cell.
                items(pagingItems.itemCount) { index ->
                    pagingItems[index]?.content?.Preview()
                }

                // Loading placeholders
                if (pagingItems.loadState.refresh is LoadState.Loading ||
                    pagingItems.loadState.append is LoadState.Loading
                ) {
                    // Three rows of placeholders follow the loaded items; if cells were 2 this
                    // adds 6 placeholder cards.
                    items(spans * 3) {
                        when (style) {
                            CardStyle.Standard -> {
                                StandardAssetPlaceholderCard()
                            }
                            CardStyle.PlayableTeaser -> {
                                PlayableTeaserPlaceholderCard()
                            }
                        }
                    }
                }
                // Error content spanning the full row
                else if (pagingItems.loadState.hasError && errorContent != null) {
                    // Reached only when neither refresh nor append is loading; spanning all
                    // columns puts the error on its own row after the loaded items.
                    item(span = { GridItemSpan(spans) }) {
                        // errorContent is a val checked non-null just above, so it smart-casts
                        // here without a null check.
                        errorContent.Preview()
                    }
                }
            }
        }
    }
}
