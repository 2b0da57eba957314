/*
 * Wraps a clickable player control as composable content, so a screen can hold its playback
 * buttons as data and draw each one through the shared ChromecastControl drawer.
 */
package app.chromecast.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette
import de.ixviren.foundation.ui.ComposableContent

sealed interface ChromecastPlaybackControl : ComposableContent {

    data class Button(
        val enabled: Boolean = true,
        val icon: PlayerControl,
        val tint: Color = ColorPalette.controlTint,
        private val onClick: () -> Unit,
    ) : ChromecastPlaybackControl {

        /**
         * Every field goes straight to ChromecastControl.drawControl; onClick is in the primary
         * constructor, so it still counts in equals, and two buttons with different lambda
         * instances compare unequal.
         */
        @Composable
        override fun Content(modifier: Modifier) = ChromecastControl.drawControl(
            modifier = modifier,
            enabled = enabled,
            tint = tint,
            icon = icon,
            onClick = onClick,
        )
    }
}
