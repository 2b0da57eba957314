/*
 * Lays out the ad playback controls by filling the slots of ControlsUi: caller content on top, a
 * play/pause bar in the centre, and a bottom row holding the seek bar, timestamp and fullscreen
 * button. Playback events from the bar go to onControl, while fullscreen toggles go to onAction.
 * hideControls switches the timestamp to its compact form and drops the fullscreen button.
 */
package ads.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.controls.AdPlaybackState
import app.controls.ControlsAction
import app.controls.LocalColors
import app.controls.OasisControlsView
import app.controls2.AdControlsBar
import app.controls2.ControlsUi
import app.controls2.FullscreenButton
import androidx.compose.foundation.layout.RowScope as AdsColumnScope
import playback.PlayPauseState
import de.renmezo.oasisplayer.widget.control.ControlEvent

@Composable
fun AdControlsUi(
    modifier: Modifier = Modifier,
    state: AdPlaybackState,
    playPauseState: PlayPauseState,
    listener : OasisControlsView.Configuration = OasisControlsView.Configuration(),
    onControl: (ControlEvent) -> Unit = {},
    onAction: (ControlsAction) -> Unit = {},
    content: @Composable AdsColumnScope.() -> Unit = {},
    hideControls : Boolean,
) {
    // Supplies both the square size of the centre bar and the fullscreen button size.
    val dimens = LocalColors.current
    // Position and duration stay null when unknown; each is converted to Float for the seek bar.
    val position = state.position?.toFloat()
    val duration = state.duration?.toFloat()
    ControlsUi(
        modifier = modifier,
        topContent = content,
        centerContent = {
            AdControlsBar(
                modifier = Modifier.width(dimens.scaledPadding).height(dimens.scaledPadding),
                playPauseState = playPauseState,
                onControlEvent = onControl,
            )
        },
        bottomContent = {
            AdControls(
                fillContent = {
                    if (position != null && duration != null) {
                        // Drawn only when both values are known, so the bar is left out rather
                        // than shown with a guessed range; the values are passed as progress and
                        // max without scaling.
                        AdSeekBar(
                            progress = position,
                            max = duration,
                        )
                    }
                },
                startContent = {
                    AdTimestampUi(
                        state = state,
                        compact = hideControls,
                    )
                },
                endContent = {

                    if(!hideControls && !listener.hideFullscreenButton){
                        // Shown only when controls are not hidden and the configuration allows it;
                        // its icon follows state.isFullscreen.
                        FullscreenButton(
                            fullscreenButtonListener = onAction,
                            buttonSize = dimens.buttonSize,
                            isFullscreen = state.isFullscreen,
                        )
                    }
                },
            )
        },
    )
}
