package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's colours: a dark theme with a pink-red accent.
 */
object ColorPalette {
    val accent = Color(0xFFF0003C)
    val onAccent = Color(0xFFFFFFFF)

    val white = Color(0xFFFFFFFF)
    val transparent = Color(0x00000000)
    val background = Color(0xFF0B0B0F)
    val surface = Color(0xFF1C1C22)
    val secondary = Color(0xFFB4B4BE)
    val textSecondary = Color(0xFFB4B4BE)
    val border = Color(0x33FFFFFF)
    val flatButton = Color(0x00000000)
    val toastBackground = Color(0xFF2C2C34)
    val iconButtonBackground = Color(0x33FFFFFF)
    val overlayBackground = Color(0x99000000)
    val foreground = Color(0xFFFFFFFF)
    val loadingIndicator = Color(0xFFF0003C)
    val playerBackground = Color(0xFF000000)
    val errorBackground = Color(0xFF5C1020)
    val tundora = Color(0xFF424242)
    val rooibos = Color(0xFFE0563C)
    val clearIce = Color(0xFFE8F4FF)
    val blueIce = Color(0xFF8FC8FF)
    val paper = Color(0xFFFAFAF5)

    val ForegroundFull = Color(0xFFFFFFFF)
    val ForegroundLight = Color(0xFFF5F5F7)
    val PrimaryDark = Color(0xFFB0002C)
    val SecondaryLight = Color(0xFF5A5A66)
    val SecondaryDark = Color(0xFF2C2C34)
    val Tertiary = Color(0xFF3A3AB8)
    val TertiaryLight = Color(0xFF6E6EE6)
    val BackgroundShortVideo = Color(0xFF1C1C22)
    val BackgroundHome = Color(0xFF0B0B0F)

    /** The colour MobileTheme fills its surface with when no accent is given. */
    fun defaultColor(): Color = background

    fun defaultPalette(): Color = defaultColor()
}
