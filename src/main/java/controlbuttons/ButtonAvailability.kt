package controlbuttons

/**
 * Whether the playlist skip buttons beside play/pause show, and which of them can be pressed.
 */
data class ButtonAvailability(
    val showControls: Boolean = false,
    val leftEnabled: Boolean = false,
    val rightEnabled: Boolean = false
)
