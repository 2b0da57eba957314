/*
 * Holds a single fully opaque Compose color, visible only within this module.
 */
package ui.color

import androidx.compose.ui.graphics.Color

internal object ColorConstants {
    val color = Color(0xffe1e1e1)
}
