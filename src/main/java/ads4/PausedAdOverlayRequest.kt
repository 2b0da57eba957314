package ads4

/**
 * Data class to hold information about an overlay ad shown during paused content
 *
 * @property imageUrl the URL of the image to be displayed for the ad
 */
data class PausedAdOverlayRequest(private val imageUrl: String)
