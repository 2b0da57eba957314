/*
 * Draws the player's loading state: VodMiddleControls in ShowLoading mode, plus a fullscreen
 * button unless the configuration hides it. Spacing comes from LocalColors.current, and button
 * clicks go to onClick.
 */
package app.ui.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.controls.ControlsAction
import app.controls.LocalColors
import app.controls.OasisControlsView
import app.controls2.FullscreenButton
import playback.PlayPauseState
import braritix.VodMiddleControls

@Composable
fun LoadingUi(
    topPadding: Dp = 0.dp,
    showFullscreen: Boolean = false,
    configuration: OasisControlsView.Configuration = OasisControlsView.Configuration(),
    onClick: (action: ControlsAction) -> Unit = { },
) {
    val dimens = LocalColors.current

    // Bottom padding of topPadding plus labelSpacing sets the controls' vertical offset.
    VodMiddleControls(
        modifier = Modifier.padding(bottom = topPadding + dimens.labelSpacing),
        playPauseState = PlayPauseState.ShowLoading
    )

    if (!configuration.hideFullscreenButton) {
        // The button's bottom padding adds contentPadding and tinySpacing on top of the controls'
        // offset; with topPadding 0 it is contentPadding + labelSpacing + tinySpacing.
        val alignModifier = Modifier
            .fillMaxWidth()
            .padding(
                end = dimens.mediumSpacing,
                bottom = (
                        ((topPadding + dimens.contentPadding) + dimens.labelSpacing) + dimens.tinySpacing
                        )
            )

        Box(
            modifier = alignModifier,
            contentAlignment = Alignment.TopStart
        ) {
            // align(Center) overrides the Box's TopStart for the button, and showFullscreen picks
            // which fullscreen state it shows.
            FullscreenButton(Modifier.align(Alignment.Center), fullscreenButtonListener = onClick, buttonSize = dimens.buttonSize, isFullscreen = showFullscreen)
        }

    }
}
