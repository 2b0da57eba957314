/*
 * Names the one close control, a close button, as an enum.
 */
package playback4

internal enum class CloseControl {
    CLOSE_BUTTON
}
