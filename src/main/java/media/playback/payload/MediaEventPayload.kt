/*
 * Combines content, ad and player state for one event; only playerInfoPayload has to be non-null.
 */
package media.playback.payload

import ads4.AdInfoPayload

data class MediaEventPayload(
  val contentInfoPayload: ContentInfoPayload?,
  val adInfoPayload: AdInfoPayload?,
  val playerInfoPayload: PlayerInfoPayload
)
