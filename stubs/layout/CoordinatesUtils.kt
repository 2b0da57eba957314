// Stand-in for Compose ui's bounds helpers of LayoutCoordinates under the renamed name
// layout.CoordinatesUtils, which can't be had under that name: each member hands on to
// androidx.compose.ui.layout (boundsInWindow) or reads the node's own measured size.
package layout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.layout.LayoutCoordinates

object CoordinatesUtils {
    /** The node's bounds in the window, clipped by its ancestors. */
    fun windowBounds(coordinates: LayoutCoordinates): Rect = coordinates.boundsInWindow()

    /** The node's own bounds (origin at its top-left, its full measured size, unclipped). */
    fun localBounds(coordinates: LayoutCoordinates): Rect = Rect(Offset.Zero, coordinates.size.toSize())
}
