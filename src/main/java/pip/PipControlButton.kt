package pip

import de.ixviren.mobile.ui.playback.R
import playback2.PlaybackAction2
import playback2.PlayerUiEvent

/**
 * Buttons of the picture-in-picture window.
 *
 * @param iconResId Drawable shown for the button.
 * @param action A nullable `PlaybackAction2` representing the action associated with the button.
 *
 */
internal enum class PipControlButton(val iconResId: Int, val action: PlaybackAction2?) {
    /**
     * The ordinal is the PendingIntent request code, so reordering entries changes those codes.
     */
    BACKWARD(R.drawable.ic_control_10_sec_backward, PlayerUiEvent.Backward),
    PLAY(R.drawable.ic_play, PlayerUiEvent.Play),
    PAUSE(R.drawable.ic_control_pause, PlayerUiEvent.Pause),
    FORWARD(R.drawable.ic_control_10_sec_forward, PlayerUiEvent.Forward),
    /**
     * No action: its remote action is shown disabled.
     */
    LOADING(R.drawable.ic_loading, null)
    ;
}
