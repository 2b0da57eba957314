/*
 * Contract pairing a popup's position provider with a function giving its bounds from layout
 * coordinates.
 */
package app.popup

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.unit.IntRect

internal interface PopupPlacement {
    val positionProvider: PopupPositionProvider

    fun getBounds(scope: LayoutCoordinates): IntRect
}
