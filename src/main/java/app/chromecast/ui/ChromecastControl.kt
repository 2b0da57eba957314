/*
 * Renders one clickable Chromecast player-control icon, and greys it out and ignores taps when the
 * control is not enabled.
 */
package app.chromecast.ui

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.theme.ColorPalette

object ChromecastControl {
    @Composable
    fun drawControl(modifier: Modifier = Modifier, enabled: Boolean, tint: Color = ColorPalette.controlTint, icon: PlayerControl, onClick: () -> Unit) {
        val modifier = modifier.clickable(enabled = enabled, onClick = onClick)
        // A disabled control always uses the disabled tint, which overrides any tint the caller
        // passed in.
        val tint = if (enabled) tint else ColorPalette.disabledControlTint
        Icon(painterResource(id = icon.iconRes), "ChromecastPlaybackControl_${icon.name}", modifier = modifier, tint = tint)
    }

}
