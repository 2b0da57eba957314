/*
 * Pairs an ad's video source and required metadata with an optional start position that defaults
 * to null.
 */
package de.renmezo.omniplayer.omniplayer.player.api.ad

import admetadata.AdMetadata
import androidx.annotation.Keep
import de.renmezo.omniplayer.common.player.api.content.video.VideoSource

@Keep
data class AdResource(
  val source: VideoSource,
  val initialPosition: Long? = null,
  val adMetadata: AdMetadata
) {

}
