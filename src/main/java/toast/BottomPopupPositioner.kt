/*
 * Centres the popup horizontally and puts its bottom edge on the window's bottom edge, using only
 * the window and popup sizes.
 */
package toast

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

internal object BottomPopupPositioner : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val windowWidth = windowSize.width
        val popupWidth = popupContentSize.width
        val windowHeight = windowSize.height
        val popupHeight = popupContentSize.height
        
        val x = (windowWidth - popupWidth) / 2
        // A 1080x1920 window with a 400x100 popup gives x = 340 and y = 1820.
        val y = (windowHeight - popupHeight)
        
        return IntOffset(x, y)
    }
}
