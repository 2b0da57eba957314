/*
 * Describes one playable video by URL, MIME type and source type, with optional DRM, CDN and one
 * fallback stream.
 */
package de.renmezo.omniplayer.common.player.api.content.video

import androidx.annotation.Keep
import de.renmezo.omniplayer.common.player.model.Drm
import sourcetype.SourceType

@Keep
data class VideoSource(
  val url: String,
  val mimeType: VideoMimeType,
  val sourceType: SourceType,
  val drm: Drm? = null,
  val cdn: String? = null,
  val fallback: Fallback? = null
) {

  /**
   * The fallback carries its own URL, MIME type and DRM, but no source type or CDN.
   */
  @Keep
  data class Fallback(
    val url: String,
    val mimeType: VideoMimeType,
    val drm: Drm? = null
  )
}
