/*
 * Renders a live block as a header above a snapping horizontal row of cards and forwards visible
 * index ranges to a callback. The background is a vertical gradient whose middle color follows the
 * first visible card: that card's dark vibrant color is used at 25% alpha. If the card has no such
 * color or the index is out of range, ColorPalette.background is used instead.
 */
package editorial.live

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette
import de.ixviren.mobile.ui.widget.BlockHeader
import de.ixviren.mobile.ui.widget.LazyBlockRow
import de.ixviren.mobile.ui.widget.rememberLazyListStateWithListViewUpdates
import editorial.block.BlockOverlay
import kotlinx.collections.immutable.ImmutableList
import kotlin.ranges.IntRange

@Immutable
class LiveBlockUiModel(
    val header: BlockHeader,
    val cards: ImmutableList<LiveCardUiModel>,
    private val onVisibleIndexesUpdate: (IntRange) -> Unit
) : BlockOverlay {

    @Composable
    override fun Content(modifier: Modifier) {
        // The list state reports each visible index range to the callback supplied by the
        // presenter.
        val listState = rememberLazyListStateWithListViewUpdates(
            onVisibleIndexesUpdates = { visibleIndexes -> onVisibleIndexesUpdate(visibleIndexes) }
        )

        // Flings settle with a card aligned to the start edge of the row.
        val flingBehavior = rememberSnapFlingBehavior(
            lazyListState = listState,
            snapPosition = SnapPosition.Start
        )
        // The tint starts as Transparent and keeps that value until the effect below assigns a
        // color.
        val darkVibrantColor = remember {
            mutableStateOf(Color.Transparent)
        }

        // derivedStateOf makes readers react only when the first visible index changes, not on
        // every scroll pixel.
        val scrollIndex = remember {
            derivedStateOf { listState.firstVisibleItemIndex }
        }

        // The effect restarts on each index change. With no cards it leaves the tint untouched. An
        // index past the end or a card without a color falls back to the palette background.
        LaunchedEffect(scrollIndex.value) {
            if (cards.isNotEmpty()) {
                darkVibrantColor.value = cards
                    .getOrNull(scrollIndex.value)
                    ?.darkVibrantColor
                    ?.copy(alpha = 0.25f)
                    ?: ColorPalette.background
            }
        }

        // The gradient goes from the background at the top to the tint at 10% height, then back to
        // the background at the bottom.
        LazyBlockRow(
            modifier = Modifier
                .background(
                    brush = Brush.verticalGradient(
                        colorStops = *arrayOf(
                            0.0f to ColorPalette.background,
                            0.1f to darkVibrantColor.value,
                            1.0f to ColorPalette.background
                        )
                    )
                ),
            listState = listState,
            flingBehavior = flingBehavior,
            headerContent = {
                header.Content(
                    modifier = Modifier.fillMaxWidth()
                )
            },
            listContent = {
                items(count = cards.size, key = null, contentType = { null }) { index ->
                    cards[index].Content(Modifier)
                }
            }
        )
    }
}
