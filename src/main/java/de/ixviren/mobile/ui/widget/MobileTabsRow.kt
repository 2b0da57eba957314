/*
 * Draws a Material tab row whose selection bar is sized to the selected tab's bold title text, not
 * to the whole tab. TabRow draws nothing in its indicator slot and only copies the tab positions
 * into state. A later recomposition then lets TabIndicator read the position at selectedIndex and
 * measure the title. It animates the bar's width and offset so the bar ends up centred under that
 * title. Each item draws itself through its own Content.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.IntOffset
import de.ixviren.foundation.ui.ComposableContent
import app.theme.ColorPalette

/**
 * Immutable snapshot of the tabs and the selected index, so changing the selection takes a new
 * instance.
 */
data class MobileTabsRow<T: MobileTab>(
    val items: List<T>,
    val selectedIndex: Int
) : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
        Box(modifier = modifier) {
            // Filled by TabRow's indicator slot and empty on the first composition, so the bar
            // only shows once the positions have been captured.
            var positions by remember { mutableStateOf<List<TabPosition>>(emptyList()) }
            // The indicator lambda records positions instead of drawing, and the divider is
            // suppressed.
            TabRow(
                selectedTabIndex = selectedIndex,
                containerColor = ColorPalette.tabRowBackground,
                indicator = { tabPositions -> positions = tabPositions },
                divider = {},
                tabs = {
                    items.forEach { tab ->
                        tab.Content(
                            Modifier
                                .wrapContentWidth()
                                .height(MobileTabRowSpecs.tabHeight)
                        )
                    }
                }
            )
            // An index with no captured position, including before any are captured, leaves the
            // row without a bar.
            val indicatorPosition = positions.getOrNull(selectedIndex)
            if (indicatorPosition != null) {
                TabIndicator(indicatorPosition)
            }
        }
    }

    @Composable
    private fun BoxScope.TabIndicator(indicatorPosition: TabPosition) {
        // Measure the size of the title text for the selected tab.
        val measurer = rememberTextMeasurer()
        val density = LocalDensity.current
        val textStyle = MobileTabRowSpecs.tabTitleTextGroup.bold
        // A missing item or title falls back to the empty string.
        val title = items.getOrNull(selectedIndex)?.title
            ?.text()
            .orEmpty()
        // Measured again only when the title string changes.
        val titleTextWidth = remember(title) {
            with(density) {
                measurer.measure(title, textStyle).size.width.toDp()
            }
        }

        val easing = LinearOutSlowInEasing
        // Width and offset share the same 300 ms tween, so the bar slides and resizes together
        // when the selection moves.
        val indicatorWidth by animateDpAsState(targetValue = titleTextWidth, animationSpec = tween(durationMillis = 300, easing = easing))
        // Centres the bar in the tab: a tab at left 100dp, 120dp wide, with a 60dp title gives 100
        // + (120 - 60) / 2 = 130dp.
        val targetOffset = indicatorPosition.left + (indicatorPosition.width - titleTextWidth) / 2
        val indicatorOffset by animateDpAsState(targetValue = targetOffset, animationSpec = tween(durationMillis = 300, easing = easing))

        Box(
            Modifier
                .align(Alignment.BottomStart)
                .offset {
                    // The offset is read inside the placement lambda, so the animated value moves
                    // the bar without recomposing the Box.
                    IntOffset(indicatorOffset.roundToPx(), 0)
                }
                .width(indicatorWidth)
                .height(MobileTabRowSpecs.indicatorHeight)
                .background(color = ColorPalette.tabIndicator)
        )
    }
}
