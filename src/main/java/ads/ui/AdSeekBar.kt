/*
 * Shows ad playback progress by passing both values straight to ProgressBar.
 */
package ads.ui

import androidx.compose.runtime.Composable
import app.controls2.ProgressBar

@Composable
fun AdSeekBar(progress: Float, max: Float) {
	ProgressBar(value = progress, maxValue = max)
}
