package seekbar

/**
 * The title shown above the seek bar, and whether the player is in fullscreen.
 */
data class VideoTitleState(
    val isFullscreen: Boolean = false,
    val title: String = "",
)
