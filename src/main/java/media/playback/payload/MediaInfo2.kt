/*
 * Identifies a media item by its id and stream type; title is optional.
 */
package media.playback.payload

data class MediaInfo2(
  val mediaId: String,
  val streamType: StreamType,
  val title: String? = null
)
