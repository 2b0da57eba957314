/*
 * Renders a loaded top-ten block as a header above a horizontally scrolling lazy row of numbered
 * cards. Flings snap to the start of an item, and the range of visible item indexes is passed to
 * the callback supplied by the view model.
 */
package app.editorial.topten

import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.mobile.ui.widget.BlockHeader
import de.ixviren.mobile.ui.widget.LazyBlockRow
import de.ixviren.mobile.ui.widget.rememberLazyListStateWithListViewUpdates
import editorial.block.BlockGrid
import kotlinx.collections.immutable.ImmutableList
import kotlin.ranges.IntRange

internal class TopTenBlockUiModel(
    val header: BlockHeader,
    private val cards: ImmutableList<TopTenAssetCardUiModel>,
    private val onVisibleIndexesUpdate: (IntRange) -> Unit,
) : BlockGrid {

    @Composable
    override fun Content(modifier: Modifier) {
        // The callback gets the visible index range each time the list reports an update, and the
        // view model turns it into item visibility events.
        val listState = rememberLazyListStateWithListViewUpdates(onVisibleIndexesUpdates = { onVisibleIndexesUpdate(it) })
        // With SnapPosition.Start, a fling settles with a card aligned to the row's leading edge.
        val flingBehavior = rememberSnapFlingBehavior(listState, SnapPosition.Start)
        LazyBlockRow(
            listTag = TopTenRoot.ROOT,
            listState = listState,
            flingBehavior = flingBehavior,
            headerContent = {
                header.Content(Modifier.fillMaxWidth())
            },
            listContent = {
                items(cards) { card ->
                    card.Content(Modifier)
                }
            }
        )
    }
}
