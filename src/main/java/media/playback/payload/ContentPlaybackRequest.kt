/*
 * Requests playback of a MediaInfo2 item, with an optional start position and no explicit
 * VideoSource.
 */
package media.playback.payload

data class ContentPlaybackRequest(
  val mediaInfo: MediaInfo2,
  val initialPosition: Long? = null
) : PlaybackRequest
