/*
 * Groups the optional asset, media, livestream and channel identifiers taken from a cover.
 */
package de.renmezo.pluggable.core.cover

data class CoverIds(
  val assetId: String?,
  val mediaId: String?,
  val livestreamId: String?,
  val channelId: String?,
)
