/*
 * Centres the popup horizontally at the very top of the window; anchor bounds and layout direction
 * play no part.
 */
package toast

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

internal object TopPopupPositioner : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val windowWidth = windowSize.width
        val popupWidth = popupContentSize.width
        // Integer division drops half a pixel on odd gaps: a 1080 wide window and a 401 wide popup
        // give x = 339.
        val x = (windowWidth - popupWidth) / 2
        val y = 0
        
        return IntOffset(x, y)
    }
}
