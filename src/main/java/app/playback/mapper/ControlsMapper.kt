/*
 * Builds the player's top-bar control model from either a PlaybackInputData or a PipCommand. Icons
 * and the volume label follow the current mute and fullscreen flags, and every button's click
 * sends a PlayerUiEvent back through the same input it was built from. The PlaybackInputData
 * variant carries the media route button, while the PipCommand variant sets it to null. A PiP
 * button appears only when PiP parameters are present, and its click handler checks them again
 * before sending EnterPip.
 */
package app.playback.mapper

import playback2.PlayerUiEvent
import de.ixviren.mobile.ui.playback.R
import de.ixviren.mobile.ui.widget.MobileMediaRouteButton
import app.download.PlaybackState
import playback3.PlaybackInputData
import player.pip.PipCommand
import playback4.PlaybackControlButton
import playback4.PlaybackTopBarControls
import playback4.TopBarControl
import uitext.UiText

class ControlsMapper(private val mediaRouteButton: MobileMediaRouteButton) {
  /**
   * with(input) lets playerState, isFullscreen and paramsHolder resolve on the input. The click
   * lambdas capture the input, so the state is read when the controls are built, but dispatch only
   * happens on a later click.
   */
  fun createControls(input: PlaybackInputData) = with(input) {
    val isMuted = playerState.playbackState.isMuted
    PlaybackTopBarControls(
      volumeButton = PlaybackControlButton(
        iconResId = if (isMuted) R.drawable.ic_control_mute else R.drawable.ic_control_volume,
        testIdentifier = TopBarControl.VOLUME_BUTTON,
        onClick = { toggleMute(input) },
      ),
      volumeButtonLabel = UiText.resource(if (isMuted) R.string.volume_button_text_off else R.string.volume_button_text_on),
      googleCastButton = mediaRouteButton,
      fullscreenButton = PlaybackControlButton(
        iconResId = if (isFullscreen) R.drawable.ic_control_minimize else R.drawable.ic_control_maximize,
        testIdentifier = TopBarControl.FULLSCREEN_BUTTON,
        onClick = { toggleFullscreen(input) },
      ),
      pipButton = paramsHolder?.let {
        // A null paramsHolder leaves pipButton null, so the top bar shows no PiP entry for this
        // input.
        PlaybackControlButton(
          iconResId = R.drawable.ic_picture_in_picture,
          testIdentifier = TopBarControl.PIP_BUTTON,
          onClick = { openPictureInPicture(input) },
        )
      },
    )
  }

  fun createCastControls(input: PipCommand) = with(input) {
    // Any playbackState other than Ready counts as unmuted, so the control shows the volume icon
    // and the "on" label.
    val isMuted = (playbackState as? PlaybackState.Ready)?.isMuted ?: false
    PlaybackTopBarControls(
      volumeButton = PlaybackControlButton(
        iconResId = if (isMuted) R.drawable.ic_control_mute else R.drawable.ic_control_volume,
        testIdentifier = TopBarControl.VOLUME_BUTTON,
        onClick = { toggleCastMute(input) },
      ),
      volumeButtonLabel = UiText.resource(if (isMuted) R.string.volume_button_text_off else R.string.volume_button_text_on),
      googleCastButton = null,
      fullscreenButton = PlaybackControlButton(
        iconResId = if (isFullscreen) R.drawable.ic_control_minimize else R.drawable.ic_control_maximize,
        testIdentifier = TopBarControl.FULLSCREEN_BUTTON,
        onClick = { toggleCastFullscreen(input) },
      ),
      pipButton = pipParams?.let {
        // A null pipParams gives no PiP button; the same rule as paramsHolder in createControls.
        PlaybackControlButton(
          iconResId = R.drawable.ic_picture_in_picture,
          testIdentifier = TopBarControl.PIP_BUTTON,
          onClick = { openCastPictureInPicture(input) },
        )
      },
    )
  }

  private fun toggleMute(input: PlaybackInputData) {
    input.dispatch(PlayerUiEvent.VolumeButtonClicked)
  }

  private fun toggleFullscreen(input: PlaybackInputData) {
    input.dispatch(PlayerUiEvent.ToggleOrientationClicked)
  }

  private fun openPictureInPicture(input: PlaybackInputData) {
    // paramsHolder is read again when the click happens; if it is null by then, the click sends
    // nothing.
    input.paramsHolder?.let {
      input.dispatch(PlayerUiEvent.EnterPip(it))
    }
  }

  /**
   * Both mute toggles send the same VolumeButtonClicked event; they differ only in which input
   * type receives it.
   */
  private fun toggleCastMute(input: PipCommand) {
    input.dispatch(PlayerUiEvent.VolumeButtonClicked)
  }

  private fun toggleCastFullscreen(input: PipCommand) {
    input.dispatch(PlayerUiEvent.ToggleOrientationClicked)
  }

  private fun openCastPictureInPicture(input: PipCommand) {
    input.pipParams?.let {
      input.dispatch(PlayerUiEvent.EnterPip(it))
    }
  }
}
