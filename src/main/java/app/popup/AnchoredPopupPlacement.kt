/*
 * Places a popup with a caller-supplied position provider; bounds come from the anchor lambda,
 * which runs again on every getBounds call and ignores the passed coordinates.
 */
package app.popup

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.unit.IntRect

internal class AnchoredPopupPlacement(
    private val getAnchorBounds: () -> IntRect,
    override val positionProvider: PopupPositionProvider,
) : PopupPlacement {
    override fun getBounds(scope: LayoutCoordinates): IntRect = getAnchorBounds()
}
