package de.renmezo.oasisplayer.oasisui.vod

/**
 * What the user does with the jump controls: jump backward or forward by a double tap
 * ([isDoubleTap] true) or skip back or forward with the buttons beside play/pause (false).
 */
sealed interface JumpControlsAction {
    data class JumpBackward(val isDoubleTap: Boolean) : JumpControlsAction
    data class JumpForward(val isDoubleTap: Boolean) : JumpControlsAction
    data class SkipBack(val isDoubleTap: Boolean) : JumpControlsAction
    data class SkipForward(val isDoubleTap: Boolean) : JumpControlsAction
}
