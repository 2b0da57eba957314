/*
 * Renders an interactivity block as a header above a lazy list whose first entry is the CTA card,
 * followed by one entry per teaser card. Content builds a list state that reports visible index
 * ranges back through onVisibleIndexesUpdate. It also snaps flings so that an item's start aligns
 * with the list start.
 */
package app.editorial.interactivity

import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.mobile.ui.widget.BlockHeader
import de.ixviren.mobile.ui.widget.LazyBlockRow
import de.ixviren.mobile.ui.widget.rememberLazyListStateWithListViewUpdates
import editorial.block.BlockDivider
import kotlinx.collections.immutable.ImmutableList

// Composite UI model - header + CTA card + scrollable list of teaser cards
data class InteractivityBlockUiModel(
    val header: BlockHeader,
    val ctaCard: InteractivityCTACardUiModel,
    val cards: ImmutableList<InteractivityCardUiModel>,
    val onVisibleIndexesUpdate: (IntRange) -> Unit,
) : BlockDivider {

    @Composable
    override fun Content(modifier: Modifier) {
        // Reported ranges count the CTA entry as index 0, so teaser card i appears as index i + 1.
        val blockState = rememberLazyListStateWithListViewUpdates(onVisibleIndexesUpdates = ::notifyVisibleRange)
        val contentPlacement = rememberSnapFlingBehavior(blockState, SnapPosition.Start)
        LazyBlockRow(
            headerContent = { header.Content(Modifier) },
            listContent = { populateRow(this) },
            listState = blockState,
            listTag = InteractivityRoot.ROOT,
            flingBehavior = contentPlacement,
        )
    }

    private fun notifyVisibleRange(visible: IntRange) = onVisibleIndexesUpdate(visible)

    // CTA first, then teaser entries
    private fun populateRow(lane: LazyListScope) {
        // The CTA entry must be added before the teaser items so that it keeps index 0 in the list
        // and in the visibility ranges.
        lane.item {
            ctaCard.Content(Modifier)
        }
        lane.items(cards) {
            it.Content(Modifier)
        }
    }
}
