/*
 * Error labels for tracked errors; playback errors choose VOD or Live.
 */
package tracking.playback

import app.error2.ErrorLabel

object TrackingLabels {
    val vodLabel = ErrorLabel("VOD")
    val liveLabel = ErrorLabel("Live")
    val networkTypeCheckLabel = ErrorLabel("Network type check")
}
