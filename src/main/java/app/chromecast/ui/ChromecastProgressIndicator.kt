/*
 * Draws the progress bar for cast playback as a composable. LiveIndicator shows a bar held at a
 * fixed value of 1f. VodIndicator collects OnDemandProgressState from a Flow and passes it to
 * VodProgressIndicatorLayout. In both cases, PlaybackLayout chooses between a compact bar with
 * default styling and a full-width bar. The full-width bar takes the tint color and grows from 3dp
 * to 5dp on tablets. Only the full VOD bar accepts seek input.
 */
package app.chromecast.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.orientation.isTablet
import app.theme.ColorPalette
import chromecast.ondemand.VodProgressIndicatorLayout
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.widget.JoynProgressBar
import kotlinx.coroutines.flow.Flow

internal sealed interface ChromecastProgressIndicator : ComposableContent {

    data class LiveIndicator(
        private val layoutMode: PlaybackLayout,
        private val tintColor: Color,
    ) : ChromecastProgressIndicator {

        @Composable
        override fun Content(modifier: Modifier) {
            when (layoutMode) {
                // The compact live bar uses only the caller's modifier, so width, thickness and
                // color come from JoynProgressBar's defaults.
                PlaybackLayout.COMPACT -> JoynProgressBar(
                    1f,
                    modifier = modifier,
                )

                PlaybackLayout.FULL -> JoynProgressBar(
                    1f,
                    modifier = modifier
                        .fillMaxWidth(),
                    lineHeight = if (isTablet()) 5.dp else 3.dp,
                    foregroundColor = tintColor,
                )
            }
        }
    }

    /**
     * tintColor is used only by the FULL layout, where it becomes the track background. onSeek
     * receives the Float that VodProgressIndicatorLayout reports.
     */
    data class VodIndicator(
        private val layoutMode: PlaybackLayout,
        private val state: Flow<OnDemandProgressState>,
        private val tintColor: Color,
        private val onSeek: (Float) -> Unit,
    ) : ChromecastProgressIndicator {

        @Composable
        override fun Content(modifier: Modifier) {
            // The composable draws nothing until the flow first emits, because the value is still
            // null. Collection pauses while the lifecycle is below STARTED.
            val providedState = state.collectAsStateWithLifecycle(initialValue = null).value ?: return
            when (layoutMode) {
                PlaybackLayout.COMPACT -> VodProgressIndicatorLayout(
                    modifier = modifier
                        .fillMaxWidth()
                        .height(3.dp),
                    state = providedState,
                    lineColor = ColorPalette.progressColor(),
                )

                PlaybackLayout.FULL -> VodProgressIndicatorLayout(
                    modifier = modifier
                        .fillMaxWidth()
                        .height(if (isTablet()) 5.dp else 3.dp),
                    state = providedState,
                    lineColor = ColorPalette.accentColor(),
                    backgroundColor = tintColor,
                    availabilityIndicatorEnabled = true,
                    seekEnabled = true,
                    onSeek = onSeek,
                )
            }
        }
    }
}
