package overlay

/**
 * What the user does on the overlay over the video.
 */
sealed interface OverlayEvent {
    /** The play/pause overlay was clicked. */
    object PlayPauseClicked : OverlayEvent

    /** Play/pause was toggled from the remote's centre key. */
    object PlayPauseToggled : OverlayEvent
}
