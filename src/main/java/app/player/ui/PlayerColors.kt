/*
 * Holds fixed player colours, marked deprecated in favour of the platform theme.
 */
package app.player.ui

import androidx.compose.ui.graphics.Color

@Deprecated("Use platform theme")
object PlayerColors {
    val backgroundColor = Color(0xFF8E8E8E)
    val overlayColor = Color(0x66707070)
    val scrimColor = Color(0x30FFFFFF)

    val translucentWhite = Color(1f, 1f, 1f, 0.1f)
}
