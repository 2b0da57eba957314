/*
 * Names the mini player's layout elements, used as tags on its composables.
 */
package radio.mini.player

enum class RadioMiniPlayerLayoutElement {
    ROOT,
    LOGO,
    PLAYBACK_CONTROL_BUTTON,
    PLAYBACK_PLAY_ICON,
    PLAYBACK_STOP_ICON,
    RETRY_ICON,
    CLOSE_ICON,
    TITLE,
    ERROR_MESSAGE,
    CLOSE_BUTTON
}
