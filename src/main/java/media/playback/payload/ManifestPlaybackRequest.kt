/*
 * Requests playback of a MediaInfo2 item from an explicit VideoSource, with an optional start
 * position.
 */
package media.playback.payload

import de.ixviren.omniplayer.api.VideoSource

data class ManifestPlaybackRequest(
  val mediaInfo: MediaInfo2,
  val source: VideoSource,
  val initialPosition: Long? = null
) : PlaybackRequest
