/*
 * Renders one guide row: a fixed-width channel cell followed by a horizontally scrolling,
 * start-snapping row that holds the current and upcoming program cells. The width of each program
 * cell comes from the space the layout offers, so on tablets both cells share the remaining width
 * while on phones one cell takes it minus a margin. When the row first appears it scrolls to the
 * upcoming cell if nothing is airing, and it repeats that scroll on every restoreEvents emission.
 */
package epg3

import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.tagged
import de.ixviren.mobile.ui.widget.rememberLazyListStateWithListViewUpdates
import app.orientation.isTablet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import epgcells.EpgPadding
import app.theme.MobileSpacings
import kotlin.ranges.IntRange

internal data class EpgChannelTimeline(
    val index: Int,
    val channel: EpgChannelCell,
    val current: EpgRenderable,
    val upcoming: EpgRenderable,
    val restoreEvents: Flow<Unit>,
    val onVisibleIndexesUpdates: (IntRange) -> Unit,
) : ComposableContent {

    // Index of the program cell the row is scrolled to: the upcoming one when nothing runs now
    private val upcomingFlag: Int = if (current is UnavailableEpgProgramCell && upcoming is EpgProgramCell) 1 else 0

    /**
     * With a 400dp maxWidth, 8dp spacing, 80dp channel and 16dp margin: tablet gives (400 - 96) /
     * 2 = 152dp, phone gives 400 - 112 = 288dp.
     */
    @Composable
    private fun programCellWidth(boxScope: BoxWithConstraintsScope): State<Dp> {
        val maxWidth by rememberUpdatedState(boxScope.maxWidth)
        val horizontalPadding = EpgPadding.spacing * 2
        val channelWidth = EpgPadding.channelWidth
        val margin = MobileSpacings.horizontal
        // On tablets the remaining width is split between both program cells
        val businessWidth = if (isTablet())
            (maxWidth - (horizontalPadding + channelWidth)) / 2
        else
            maxWidth - (horizontalPadding + channelWidth + margin)
        // Returned as State so the width read in Content follows later changes to maxWidth.
        return rememberUpdatedState(businessWidth)
    }

    @Composable
    override fun Content(modifier: Modifier) {
        BoxWithConstraints(
            modifier = modifier.padding(
                horizontal = EpgPadding.spacing,
                vertical = EpgPadding.spacing / 2
            )
        ) {
            // Read by delegation, so a change in width recomposes this scope and both cells get
            // the new width.
            val cellWidth by programCellWidth(this)
            val businessWidth = Modifier.width(cellWidth)
            Row(
                horizontalArrangement = Arrangement.spacedBy(EpgPadding.spacing),
            ) {
                channel.Content(Modifier.width(EpgPadding.channelWidth))
                val lazyListState = rememberLazyListStateWithListViewUpdates(onVisibleIndexesUpdates = onVisibleIndexesUpdates)
                // Snapping to Start makes a fling settle with one program cell aligned to the
                // row's start.
                val flingBehavior = rememberSnapFlingBehavior(lazyListState, SnapPosition.Start)
                LazyRow(
                    state = lazyListState,
                    horizontalArrangement = Arrangement.spacedBy(EpgPadding.spacing),
                    flingBehavior = flingBehavior,
                ) {
                    item { current.Content(businessWidth.tagged(EpgProgramTag.CURRENT_PROGRAM_CELL)) }
                    item { upcoming.Content(businessWidth.tagged(EpgProgramTag.UPCOMING_PROGRAM_CELL)) }
                }
                // Keyed on Unit, so it runs only once while the row stays in composition;
                // recompositions do not repeat the scroll.
                LaunchedEffect(Unit) {
                    lazyListState.scrollToItem(upcomingFlag)
                }
                LaunchedEffect(Unit) {
                    // Collection lasts as long as the row is composed, and each event scrolls in
                    // its own child coroutine so a scroll does not hold up collecting the next
                    // event.
                    restoreEvents.collect {
                        launch { lazyListState.scrollToItem(upcomingFlag) }
                    }
                }
            }
        }
    }
}
