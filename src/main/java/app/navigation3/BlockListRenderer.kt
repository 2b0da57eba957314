package app.navigation3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import block.impression.NavigationAction
import block.impression.NavigatorState
import block.impression.PageSizeConfig
import block.impression.UiState
import de.ixviren.foundation.ui.tagged
import de.ixviren.mobile.ui.widget.LazyBlocksColumn

/**
 * Renders the list of editorial blocks of a content state.
 *
 * Stores the bounds of the list in the root in [state], fills the available space
 * and reports visible index ranges to the view-model state.
 *
 * @param padding Content padding for the column.
 * @param navigatorState Receives the index range actions.
 * @param listState State of the list.
 * @param state Holds the bounds of the list in the root.
 */
internal class BlockListRenderer(
    private val uiState: UiState,
    private val padding: PaddingValues,
    private val navigatorState: State<NavigatorState>,
    private val listState: LazyListState,
    private val state: MutableState<Rect>,
) {

    /**
     * Renders the column with blocks.
     *
     * Keeps the bounds of the list in the root up to date, fills available space
     * and reports small enough visible index ranges.
     */
    @Composable
    fun renderBlocks() {
        // The cast throws unless uiState is UiState.Content; EditorialBlocks builds this renderer
        // only in that branch.
        LazyBlocksColumn(
            blocks = (uiState as UiState.Content).blocks,
            modifier = Modifier.fillMaxSize().onGloballyPositioned { coordinates ->
                // Store the bounds whenever they change
                val coords = coordinates.boundsInRoot()
                // Writing only on change keeps the provider in EditorialBlocks from recomposing on
                // layouts that leave the bounds unchanged.
                if (coords != state.value) state.value = coords
            }.tagged(EditorialTarget.ROOT),
            contentPadding = padding,
            onSelectLastVisibleItem = remember(navigatorState) { { firstIndex: Int, lastIndex: Int ->
                // LazyBlocksColumn passes the last visible index and the item count: the range
                // is reported once at most maxRangeSize items follow the last visible one (index
                // 15 of 20 gives 5). The limit is read on every call.
                if (lastIndex - firstIndex <= PageSizeConfig.current().maxRangeSize) {
                    navigatorState.value.actions.push(NavigationAction.IndexRange(firstIndex, lastIndex))
                }
            } },
            lazyListState = listState,
        )
    }
}
