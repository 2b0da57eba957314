/*
 * Defines the playback button states a Chromecast controller can show: pause and play icons that
 * pass clicks to a callback, and a spinner while loading. Each state draws itself through Content.
 * Pause and play delegate to ChromecastControl.drawControl, so they share its tint and disabled
 * handling.
 */
package app.chromecast.ui

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

interface PlaybackControl : ChromecastPlaybackControl {

    @Immutable
    data class Pause(val enabled: Boolean = true, val tint: Color = ColorPalette.controlTint, val onClick: () -> Unit) : PlaybackControl {
        @Composable
        override fun Content(modifier: Modifier) {
            ChromecastControl.drawControl(modifier, enabled, tint, PlayerControl.PAUSE, onClick)
        }
    }

    @Immutable
    data class Play(val enabled: Boolean = true, val tint: Color = ColorPalette.controlTint, val onClick: () -> Unit) : PlaybackControl {
        @Composable
        override fun Content(modifier: Modifier) {
            ChromecastControl.drawControl(modifier, enabled, tint, PlayerControl.PLAY, onClick)
        }
    }

    @Immutable
    data object Loading : PlaybackControl  {

        @Composable
        override fun Content(modifier: Modifier) {
            CircularProgressIndicator(modifier = modifier, color = ColorPalette.loadingIndicatorColor, strokeWidth = 2.dp)
        }
    }
}
