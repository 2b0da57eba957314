/*
 * Holds the header, cards and visibility callback of a landscape block and draws them as a
 * LazyBlockRow whose header fills the full width. While the row scrolls, it reports the ranges of
 * visible indexes through onVisibleIndexesUpdate, and flings snap items to the start of the row.
 */
package app.cache.landscape

import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import asset.PlayableTeaserCardUiModel
import de.ixviren.mobile.ui.widget.BlockHeader
import de.ixviren.mobile.ui.widget.LazyBlockRow
import de.ixviren.mobile.ui.widget.rememberLazyListStateWithListViewUpdates
import editorial.block.BlockBadge
import kotlinx.collections.immutable.ImmutableList
import kotlin.ranges.IntRange

data class LandscapeBlockUiModel(
    val header: BlockHeader,
    val cards: ImmutableList<PlayableTeaserCardUiModel>,
    val onVisibleIndexesUpdate: (IntRange) -> Unit,
) : BlockBadge {
    @Composable
    override fun Content(modifier: Modifier) {
        // The wrapping lambda reads onVisibleIndexesUpdate at the time of each call and passes it
        // every IntRange of visible card indexes that is reported.
        val listState = rememberLazyListStateWithListViewUpdates(
            onVisibleIndexesUpdates = { onVisibleIndexesUpdate(it) },
        )
        // With SnapPosition.Start, a fling comes to rest with an item lined up at the row's start.
        val contentState = rememberSnapFlingBehavior(listState, SnapPosition.Start)
        LazyBlockRow(
            listState = listState,
            flingBehavior = contentState,
            headerContent = { header.Content(Modifier.fillMaxWidth()) },
            listContent = {
                items(cards) { it.Content(Modifier) }
            },
        )
    }
}
