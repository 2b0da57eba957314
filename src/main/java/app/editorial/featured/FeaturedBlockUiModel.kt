/*
 * Defines a single placement value used as a tag for the featured row's list.
 */
package app.editorial.featured

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Brush
import de.ixviren.mobile.ui.widget.BlockHeader
import de.ixviren.mobile.ui.widget.LazyBlockRow
import de.ixviren.mobile.ui.widget.rememberLazyListStateWithListViewUpdates
import editorial.block.BlockSkeleton
import kotlinx.collections.immutable.ImmutableList
import app.theme.ColorPalette as AppColors
import kotlin.ranges.IntRange

data class FeaturedBlockUiModel(
    val header: BlockHeader,
    val cards: ImmutableList<FeaturedCardUiModel>,
    val onVisibleIndexesUpdate: (IntRange) -> Unit,
) : BlockSkeleton {

    /**
     * Every remembered value below is scoped to this call site, so list position, snapping and
     * tint persist across recompositions of the same block.
     */
    @Composable
    override fun Content(modifier: Modifier) {
        val listState = rememberLazyListStateWithListViewUpdates { onVisibleIndexesUpdate(it) }
        // Snapping uses the same listState the row scrolls with, so a fling ends with a card's
        // start edge aligned to the row's start.
        val flingBehavior = rememberSnapFlingBehavior(listState, SnapPosition.Start)
        // Starts as Color.Unspecified and keeps that value until the effect first assigns a card
        // colour.
        val backgroundColor = remember { mutableStateOf(Color.Unspecified) }
        // derivedStateOf means the effect below restarts only when the leading index changes, not
        // on every pixel of scroll offset.
        val firstVisibleIndex by remember { derivedStateOf { listState.firstVisibleItemIndex } }
        // Tint the block background with the colour of the first visible card.
        LaunchedEffect(firstVisibleIndex) {
            // With no cards the tint is not touched and keeps its previous value.
            if (cards.isNotEmpty()) {
                // getOrNull falls back to the theme background if the index is past the end, for
                // example when the list has shrunk. Otherwise a card colour at 25% alpha is used.
                backgroundColor.value = cards.getOrNull(firstVisibleIndex)
                    ?.vibrantColor
                    ?.copy(alpha = .25f)
                    ?: AppColors.background
            }
        }
        // Stops at 0 and 1 use the theme background and 0.1 uses the tint, so the tint peaks a
        // tenth of the way down and fades back to the background by the bottom.
        LazyBlockRow(
            Modifier.background(
                brush = Brush.verticalGradient(
                    0f to AppColors.background,
                    0.1f to backgroundColor.value,
                    1f to AppColors.background,
                ),
            ),
            listTag = FeaturedBlockPlacement.ROOT,
            listState = listState,
            flingBehavior = flingBehavior,
            headerContent = {
                header.Content(Modifier.fillMaxWidth())
            },
        ) {
            items(cards) { card ->
                card.Content(Modifier)
            }
        }
    }
}
