/*
 * Draws a horizontal progress bar. A full-width track of fixed height is filled with the
 * background color. An inner box fills the track's full height in the foreground color, with a
 * width equal to the progress fraction of the track. Both boxes carry test tags.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.withContentDescription
import de.ixviren.foundation.ui.withTestTag
import app.theme.ColorPalette

@Composable
fun JoynProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    height: Dp = 3.dp,
    background: Color = ColorPalette.progressTrack,
    foreground: Color = ColorPalette.progressFill,
) {
    // Clamps to 0..1 so fillMaxWidth gets a valid fraction: 1.4 becomes 1 (full bar) and -0.2
    // becomes 0 (empty). It is recomputed only when progress changes.
    val trimmedProgress = remember(progress) { progress.coerceIn(0f, 1f) }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .background(background)
            .withTestTag(ProgressTag.FULL_PROGRESS),
    ) {
        // The content description uses the raw progress, not the clamped value, so an input of 1.4
        // is described as "1.4" while the bar is drawn full.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(trimmedProgress)
                .withTestTag(ProgressTag.ELAPSED_PROGRESS)
                .withContentDescription(progress.toString())
                .background(foreground),
        )
    }
}
