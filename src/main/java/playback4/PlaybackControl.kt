/*
 * Enumerates four playback control buttons, one constant for each button.
 */
package playback4

internal enum class PlaybackControl {
  INSTANT_RESTART_BUTTON,
  BACKWARD_BUTTON,
  FORWARD_BUTTON,
  NEXT_CONTENT_BUTTON
}
