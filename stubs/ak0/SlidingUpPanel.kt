// Stand-in for the minified sliding-up panel library (ak0) that the playlist sheet uses: the panel's
// swipe state is Compose Material's SwipeableState, and the panel slides its content vertically
// between the two anchors that `configure` sets (fractions of the panel height that stay visible).
@file:OptIn(ExperimentalMaterialApi::class)

package ak0

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

enum class PanelState { EXPANDED, COLLAPSED }

/** The anchors of one panel: the visible fraction of its height per state, and its height cap in px. */
class PanelConfig(maxHeight: Float) {
    internal var expandedFraction: Float = 1f
    internal var collapsedFraction: Float = 1f
    internal var maxHeightPx: Float = maxHeight

    fun setExpandedFraction(fraction: Float) { expandedFraction = fraction }
    fun setCollapsedFraction(fraction: Float) { collapsedFraction = fraction }
    fun setMaxHeight(height: Float) { maxHeightPx = height }
}

/** Places [content] at the bottom and lets it be dragged between the collapsed and expanded anchors. */
@Composable
fun SlidingUpPanel(
    modifier: Modifier = Modifier,
    state: SwipeableState<PanelState>,
    configure: PanelConfig.(heightPx: Float) -> Unit = {},
    content: @Composable () -> Unit
) {
    BoxWithConstraints(modifier) {
        val height = constraints.maxHeight.toFloat()
        val config = PanelConfig(maxHeight = height).apply { configure(height) }
        val panelHeight = if (config.maxHeightPx > 0f && config.maxHeightPx < height) config.maxHeightPx else height
        // Offset of the panel's top from the bottom of the area: the part that is not visible.
        fun offsetOf(fraction: Float): Float {
            val visible = if (fraction.isFinite()) fraction.coerceIn(0f, 1f) else 1f
            return panelHeight * (1f - visible)
        }
        val anchors = mutableMapOf(offsetOf(config.collapsedFraction) to PanelState.COLLAPSED)
        anchors.putIfAbsent(offsetOf(config.expandedFraction), PanelState.EXPANDED)
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .heightIn(max = with(LocalDensity.current) { panelHeight.toDp() })
                .offset { IntOffset(0, state.offset.value.roundToInt()) }
                .swipeable(state = state, anchors = anchors, orientation = Orientation.Vertical)
        ) {
            content()
        }
    }
}
