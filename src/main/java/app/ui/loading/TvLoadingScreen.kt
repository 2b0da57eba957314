/*
 * Shows only the loading state of VodMiddleControls, with no fullscreen button, lifted by
 * topPadding plus labelSpacing as in LoadingUi.
 */
package app.ui.loading

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.controls.LocalColors
import playback.PlayPauseState
import braritix.VodMiddleControls

@Composable
fun TvLoadingUi(
    topPadding: Dp = 0.dp,
) {
    val dimens = LocalColors.current

    VodMiddleControls(
        modifier = Modifier.padding(bottom = topPadding + dimens.labelSpacing),
        playPauseState = PlayPauseState.ShowLoading
    )
}
