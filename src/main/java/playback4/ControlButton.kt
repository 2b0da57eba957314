/*
 * Names the play and pause buttons; MainPlaybackControl passes these values to testTag.
 */
package playback4

internal enum class ControlButton {
    PLAY_BUTTON,
    PAUSE_BUTTON
}
