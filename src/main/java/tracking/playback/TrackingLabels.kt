package tracking.playback

import app.error2.ErrorLabel

/**
 * Shared error labels; playback errors pick liveLabel or vodLabel by stream type.
 */
object TrackingLabels {
    val vodLabel = ErrorLabel.wrap("VOD")
    val liveLabel = ErrorLabel.wrap("Live")
    val networkTypeCheckLabel = ErrorLabel.wrap("Network type check")
}
