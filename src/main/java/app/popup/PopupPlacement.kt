package app.popup

import androidx.compose.ui.layout.m_2
import androidx.compose.ui.window.PopupPositionProvider
import s2.r_2

/**
 * Pairs a position provider with the bounds the popup is placed against.
 */
internal interface PopupPlacement {
    val positionProvider: PopupPositionProvider

    fun getBounds(scope: m_2): r_2
}
