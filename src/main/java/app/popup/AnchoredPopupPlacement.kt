package app.popup

import androidx.compose.ui.layout.m_2
import androidx.compose.ui.window.PopupPositionProvider
import s2.r_2

internal class AnchoredPopupPlacement(
    private val getAnchorBounds: () -> r_2,
    override val positionProvider: PopupPositionProvider,
) : PopupPlacement {
    /**
     * The scope is ignored; bounds are re-read from the lambda on every call.
     */
    override fun getBounds(scope: m_2): r_2 = getAnchorBounds()
}
