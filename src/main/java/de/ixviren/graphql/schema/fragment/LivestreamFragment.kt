/*
 * Immutable holder for a livestream's selected fields, used as FragmentData; nested types carry
 * the required stream logo and an optional brand with its own logo.
 */
package de.ixviren.graphql.schema.fragment

import apollo.FragmentData
import app.graphql.ImageType
import app.graphql.SubscriptionTier
import app.graphql.VideoQuality

data class LivestreamFragment(
  val id: String,
  val markings: List<SubscriptionTier>?,
  val quality: VideoQuality?,
  val liveStreamLogo: LiveStreamLogo,
  val brand: Brand?,
  val gracenoteId: String?
) : FragmentData {
  data class LiveStreamLogo(
    val url: String
  )

  /**
   * Only logoOpacity and path may be null; id, logo and title are required.
   */
  data class Brand(
    val id: String,
    val logo: Logo,
    val title: String,
    val logoOpacity: Int?,
    val path: String?
  )

  data class Logo(
    val url: String,
    val type: ImageType,
    val accentColor: String
  )
}
