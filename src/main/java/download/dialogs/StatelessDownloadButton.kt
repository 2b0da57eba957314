/*
 * Renders a full-width rounded download button whose centered content is chosen from the progress
 * state. It shows a single icon when idle, completed or failed, and an icon layered over a 24dp
 * progress bar while queued or in progress. The caller supplies the state, the colors and the
 * click handler, so the only state held here is the animated progress value.
 */
package download.dialogs

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import app.popup.ProgressIndicatorBar
import app.popup.ProgressIndicatorBarDefaults
import app.theme.ColorPalette
import app.theme.MobileShapes
import app.theme.MobileSpacings
import de.ixviren.mobile.ui.download.R

@Composable
fun StatelessDownloadButton(
    state: DownloadProgressState,
    modifier: Modifier = Modifier,
    strokeWidth: Dp = DownloadDefaults.dividerWidth,
    primaryColor: Color = DownloadDefaults.primaryColor,
    secondaryColor: Color = DownloadDefaults.secondaryColor,
    onClick: () -> Unit = {}
) {
    // Modifier order matters: clip comes before background, so the fill takes the medium shape,
    // and clickable comes before padding, so taps on the padded area also count.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(MobileShapes.medium)
            .background(ColorPalette.backgroundColor)
            .clickable { onClick() }
            .padding(vertical = MobileSpacings.double),
        contentAlignment = Alignment.Center
    ) {
        // QueuedState is compared by equality, while the other branches are type checks.
        when (state) {
            DownloadProgressState.QueuedState -> {
                // No progress lambda is passed here, unlike the in-progress branch, so the bar
                // falls back to its own default for progress.
                ProgressIndicatorBar(
                    modifier = Modifier.size(24.dp),
                    strokeWidth = strokeWidth,
                    primaryColor = primaryColor,
                    secondaryColor = secondaryColor,
                )
                // Box draws later children on top, so this icon sits centered over the bar, which
                // has the same size.
                Icon(
                    painter = painterResource(id = R.drawable.ic_download_in_progress),
                    contentDescription = "Stop Download",
                    modifier = Modifier.size(24.dp)
                )
            }

            is DownloadProgressState.IdleState -> {
                // Idle, completed and failed each show one 28dp icon with no bar around it.
                Icon(
                    painter = painterResource(id = R.drawable.ic_download_ready),
                    contentDescription = "Start Download",
                    modifier = Modifier.size(28.dp)
                )
            }

            is DownloadProgressState.InProgressState -> {
                // Animates from the value shown last toward the new target using the shared spec,
                // so a jump from 0.2 to 0.6 passes through intermediate values instead of
                // snapping.
                val progress by animateFloatAsState(
                    targetValue = state.progress,
                    animationSpec = ProgressIndicatorBarDefaults.progressAnimationSpec,
                    label = "progress"
                )

                // The lambda reads the animated value each time the bar calls it. coerceIn clamps
                // that value to 0..1, so a target of 1.3 fills the bar completely and -0.1 leaves
                // it empty.
                ProgressIndicatorBar(
                    modifier = Modifier.size(24.dp),
                    strokeWidth = strokeWidth,
                    primaryColor = primaryColor,
                    secondaryColor = secondaryColor,
                    progress = { progress.coerceIn(0f, 1f) },
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_download_in_progress),
                    contentDescription = "Stop Download",
                    modifier = Modifier.size(24.dp)
                )
            }

            is DownloadProgressState.CompletedState -> {
                Icon(
                    painter = painterResource(id = R.drawable.ic_download_completed),
                    contentDescription = "Download Completed",
                    modifier = Modifier.size(28.dp)
                )
            }

            is DownloadProgressState.FailedState -> {
                Icon(
                    painter = painterResource(id = R.drawable.ic_download_failed),
                    contentDescription = "Download Failed",
                    modifier = Modifier.size(28.dp)
                )
            }
        }
    }
}
