/*
 * Gathers what is known about the current content and its playlist position; every field defaults
 * to null except errorPayload, which defaults to an empty ErrorPayload.
 */
package media.playback.payload

import de.ixviren.omniplayer.api.ContentResource

data class ContentInfoPayload(
  val currentContentResource: ContentResource? = null,
  val entitlementToken: String? = null,
  val playlist: List<ContentPlaybackRequest>? = null,
  val playlistIndex: Int? = null,
  val playlistLength: Int? = null,
  val isLivestream: Boolean? = null,
  val bitrate: Long? = null,
  val errorPayload: ErrorPayload = ErrorPayload()
)
