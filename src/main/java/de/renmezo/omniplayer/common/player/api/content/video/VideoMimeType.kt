/*
 * Maps each supported video format or streaming protocol to the MIME type string held in value.
 */
package de.renmezo.omniplayer.common.player.api.content.video

import androidx.annotation.Keep

@Keep
enum class VideoMimeType(val value: String) {

  MP4("video/mp4"),
  HLS("application/x-mpegURL"),
  WEBM("video/webm"),
  DASH("application/dash+xml"),
  HSS("application/vnd.ms-sstr+xml");

  companion object
}
