/*
 * Renders a channel block as a snapping lazy row, with the header drawn as the row's header
 * content and each card as one lazy item. The list state reports visible index ranges, which are
 * passed on to the onVisibleIndexesUpdate callback that the loader supplies. Snapping aligns cards
 * to the start position.
 */
package channelblock

import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import asset.ChannelCardUiModel
import de.ixviren.mobile.ui.widget.BlockHeader
import de.ixviren.mobile.ui.widget.LazyBlockRow
import de.ixviren.mobile.ui.widget.rememberLazyListStateWithListViewUpdates
import editorial.block.BlockUiModel
import kotlinx.collections.immutable.ImmutableList

data class ChannelBlockUiModel(
    val header: BlockHeader,
    val cards: ImmutableList<ChannelCardUiModel>,
    val onVisibleIndexesUpdate: (IntRange) -> Unit,
) : BlockUiModel {
    @Composable
    override fun Content(modifier: Modifier) {
        val listState = rememberLazyListStateWithListViewUpdates { range ->
            onVisibleRangeChanged(range)
        }
        val snapFlingBehavior = rememberSnapFlingBehavior(lazyListState = listState, snapPosition = SnapPosition.Start)

        LazyBlockRow(
            listState = listState,
            listTag = ContentRoot.ROOT,
            flingBehavior = snapFlingBehavior,
            headerContent = {
                header.Content(Modifier)
            },
        ) {
            addCardItems()
        }
    }

    private fun onVisibleRangeChanged(range: IntRange) {
        onVisibleIndexesUpdate(range)
    }

    private fun LazyListScope.addCardItems() {
        // Items have no explicit key, so they are keyed by position, and the reported index ranges
        // match positions in cards.
        items(cards.size) { index ->
            cards[index].Content(Modifier)
        }
    }
}
