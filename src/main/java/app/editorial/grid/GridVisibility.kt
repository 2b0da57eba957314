/*
 * Decides whether a card counts as visible by clipping its window-space vertical span to a parent
 * rectangle. Horizontal position is ignored.
 */
package app.editorial.grid

import androidx.compose.ui.geometry.Rect
import layout.CoordinatesUtils
import androidx.compose.ui.layout.LayoutCoordinates

object GridVisibility {

    fun isItemVisible(
        layoutCoordinates: LayoutCoordinates,
        parentBounds: Rect
    ): Boolean = overlapsBounds(layoutCoordinates, parentBounds)

    // An item counts as visible when more than half of its height lies within the parent bounds
    private fun overlapsBounds(
        itemCoordinates: LayoutCoordinates,
        parentBounds: Rect
    ): Boolean {
        val itemBounds = CoordinatesUtils.windowBounds(itemCoordinates)
        val localBounds = CoordinatesUtils.localBounds(itemCoordinates)
        val top = itemBounds.top
        val bottom = itemBounds.bottom
        // Height comes from the item's own local bounds, not from the window-space rectangle.
        val height = localBounds.size.height
        val visibleTop = top.coerceAtLeast(parentBounds.top)
        val visibleBottom = bottom.coerceAtMost(parentBounds.bottom)

        // Top 100, bottom 300, height 200, parent 0..180 gives 80, which is not over 100, so the
        // card is not visible; an item wholly outside goes negative and is also not visible.
        return visibleBottom - visibleTop > height / 2
    }
}
