/*
 * Records one vertically scrollable semantics node with its depth among scrollable ancestors, its
 * integer bounds and its layout coordinates; toString labels the bounds viewportBoundsInWindow.
 */
package lanrevan

import app.motion.IntBounds
import androidx.compose.ui.layout.LayoutCoordinates
import semantics.SemanticsNode

internal class LanreVanCandidate(
    val node: SemanticsNode,
    val depth: Int,
    val viewportBounds: IntBounds,
    val coordinates: LayoutCoordinates,
) {
    override fun toString(): String {
        return "LanreVanCandidate(" +
                "node=$node, " +
                "depth=$depth, " +
                "viewportBoundsInWindow=$viewportBounds, " +
                "coordinates=$coordinates" +
                ")"
    }
}
