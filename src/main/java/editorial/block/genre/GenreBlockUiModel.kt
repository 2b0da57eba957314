/*
 * Renders a genre block as a horizontal lazy row with a header, where each row item is a vertical
 * column of cards, and reports which card indexes are on screen. Content creates one list state
 * that turns visible column ranges into card ranges for onVisibleIndexesUpdate. It shares that
 * state with a snap fling behavior so that flings stop with a column at the start edge. It then
 * passes both to LazyBlockRow. Each column stacks its cards centred, with medium spacing between
 * them.
 */
package editorial.block.genre

import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.orientation.DeviceLocalConfiguration
import app.theme.MobileSpacings
import de.ixviren.mobile.ui.widget.BlockHeader
import de.ixviren.mobile.ui.widget.LazyBlockRow
import de.ixviren.mobile.ui.widget.rememberLazyListStateWithListViewUpdates
import editorial.block.BlockEmptyState
import kotlinx.collections.immutable.ImmutableList

data class GenreBlockUiModel(
    val header: BlockHeader,
    val cards: ImmutableList<GenreItemCardUiModel>,
    val onVisibleIndexesUpdate: (IntRange) -> Unit,
) : BlockEmptyState {
    @Composable
    override fun Content(modifier: Modifier) {
        // Phones stack two cards per column, so 5 cards give columns of 2, 2 and 1. The lazy row's
        // items are these columns, so its visible column indexes are turned into card indexes.
        val cardsPerColumn = if (DeviceLocalConfiguration.isPhone) 2 else 1
        val state = rememberLazyListStateWithListViewUpdates(onVisibleIndexesUpdates = {
            onVisibleIndexesUpdate(it.first * cardsPerColumn..(it.last + 1) * cardsPerColumn - 1)
        })
        // The fling behavior must use the same state as the row, or the snapping would follow a
        // different list than the one on screen.
        val flingBehavior = rememberSnapFlingBehavior(lazyListState = state, snapPosition = SnapPosition.Start)
        val rows = cards.chunked(cardsPerColumn)
        LazyBlockRow(
            listTag = GenreLevel.ROOT,
            listState = state,
            flingBehavior = flingBehavior,
            headerContent = { header.Content(Modifier) },
        ) {
            // The row has one item per column, not per card, which is why the index conversion
            // above is needed.
            items(rows) { row ->
                Column(
                    verticalArrangement = Arrangement.spacedBy(MobileSpacings.medium),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    row.forEach { it.Content(Modifier) }
                }
            }
        }
    }
}
