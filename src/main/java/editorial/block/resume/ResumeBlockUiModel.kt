/*
 * Draws a resume block as a header above a horizontally scrolling row of teaser cards. Each card
 * draws its own preview. The list state reports which card indexes are visible through the
 * callback supplied by the view model.
 */
package editorial.block.resume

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
import editorial.block.BlockFocus
import kotlinx.collections.immutable.ImmutableList

internal data class ResumeBlockUiModel(
    val header: BlockHeader,
    private val cards: ImmutableList<PlayableTeaserCardUiModel>,
    private val onVisibleIndexesUpdate: (IntRange) -> Unit,
) : BlockFocus {
    @Composable
    override fun Content(modifier: Modifier) {
        // Each visible-range change from the list state is passed to onVisibleIndexesUpdate as an
        // IntRange of card indexes.
        val listState = rememberLazyListStateWithListViewUpdates {
            onVisibleIndexesUpdate(it)
        }
        // Uses the same list state as the row, so a fling settles with a card aligned to the row's
        // start edge.
        val flingBehavior = rememberSnapFlingBehavior(listState, SnapPosition.Start)
        LazyBlockRow(
            listState = listState,
            flingBehavior = flingBehavior,
            headerContent = { header.Content(modifier = Modifier.fillMaxWidth()) },
            listContent = { items(cards) { card -> card.Preview() } },
        )
    }
}
