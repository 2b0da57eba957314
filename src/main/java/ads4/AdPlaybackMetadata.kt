/*
 * Holds a snapshot of content playback state; the first five fields are required and the rest
 * default to null.
 */
package ads4

data class AdPlaybackMetadata(
    val contentDuration: Double,
    val isFullscreen: Boolean,
    val isLivestream: Boolean,
    val isMuted: Boolean,
    val version: String,
    val contentPosition: Double? = null,
    val volume: Double? = null,
    val width: Double? = null,
    val height: Double? = null,
    val audioTrackLanguage: String? = null,
    val videoQuality: VideoQuality? = null
) {
    /**
     * Each quality value may be null independently of the others.
     */
    data class VideoQuality(val bitrate: Double?, val height: Double?, val width: Double?)
}
