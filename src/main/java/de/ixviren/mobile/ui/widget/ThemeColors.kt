/*
 * Exposes one shared Color constant through a singleton object.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.ui.graphics.Color

object ThemeColors {
    val color = Color(0xFFF0003C)
}
