/*
 * Holds DASH and HLS variants of one file; only hls is publicly readable.
 */
package ads4

data class MediaFile(
    private val dash: MediaFileDetails,
    val hls: MediaFileDetails
)
