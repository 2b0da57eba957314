/*
 * Content facts that fill Nielsen events. A null isLiveStream is treated as VOD, and trailers
 * never start a session.
 */
package tracking.playback

data class TrackingMetadata(
    val isTrailer: Boolean,
    val isLiveStream: Boolean?,
    val isContentMediaType: Boolean,
    val clipId: String?,
    val formatName: String,
    val videoName: String?,
    val duration: String,
    val tvBrand: String?,
    val proMamsContentId: String?,
    val agofCode: String?
)
