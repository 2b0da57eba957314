/*
 * Enumerates the volume, fullscreen and pip top-bar buttons.
 */
package playback4

internal enum class TopBarControl {
    VOLUME_BUTTON,
    FULLSCREEN_BUTTON,
    PIP_BUTTON
}
