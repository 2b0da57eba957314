package app.controls2

import androidx.compose.ui.graphics.Color

/**
 * The colours of the controls' theme (OasisTheme): light content over the dark video.
 */
internal object AdEventController {
    fun primaryColor(): Color = Color.White

    fun onPrimaryColor(): Color = Color.Black

    fun secondaryColor(): Color = Color(0xFFB3B3B3)

    fun tertiaryColor(): Color = Color(0xFF2F80ED)

    fun onSurfaceColor(): Color = Color.White

    fun surfaceVariantColor(): Color = Color(0xFF333333)
}
