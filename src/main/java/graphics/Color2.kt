package graphics

import androidx.compose.ui.graphics.Color

/** Colours of the player's Compose controls, by role. */
object Color2 {
    /** Secondary content (icons beside the main controls): white at 70 %. */
    val CONTENT_SECONDARY: Color = Color(0xB3FFFFFF)

    /** The default fill colour of a vector icon's path (app/icons): black. */
    fun defaultColor(): Color = Color.Black
}
