/*
 * Models brand data returned by a GraphQL fragment as nested, immutable data classes, with the
 * outer class implementing FragmentData. A brand has its own logo and an optional livestream. The
 * livestream in turn holds its logo, external ids and a list of EPG entries, each with images.
 * Nullable fields and lists with nullable elements mark values the response may leave out, and
 * nothing here checks or transforms them.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.FragmentData
import app.graphql.BrandMarking
import app.graphql.ImageType
import app.graphql.LiveStreamGroup
import app.graphql.SubscriptionTier
import app.graphql.VideoQuality

/**
 * Generated equality covers all seven fields, so two brands with the same id but different titles
 * are unequal.
 */
data class EpgBrandFragment(
  val id: String,
  val markings: List<BrandMarking?>?,
  val livestream: Livestream?,
  val logo: Logo1,
  val hasVodContent: Boolean?,
  val title: String,
  val path: String?
) : FragmentData {

  /**
   * EPG
   */
  data class Epg(
    val id: String,
    val startDate: Long,
    val endDate: Long,
    val title: String,
    val secondaryTitle: String?,
    /**
     * Available images
     */
    val images: List<Image?>
  )

  /**
   * External ids
   */
  data class ExternalIds(
    /**
     * AIT
     */
    val ait: String?,
    /**
     * Original Network ID
     */
    val onId: String?,
    /**
     * Transport Stream ID
     */
    val tsId: String?,
    /**
     * Service ID
     */
    val svcId: String?
  )

  /**
   * Image
   */
  data class Image(
    val id: String,
    val accentColor: String,
    /**
     * Type of the image
     */
    val type: ImageType,
    val url: String
  )

  /**
   * Livestream
   */
  data class Livestream(
    val id: String,
    val markings: List<SubscriptionTier?>?,
    val title: String,
    /**
     * AGOF code
     */
    val agofCode: String?,
    /**
     * Quality of the Livestream
     */
    val quality: VideoQuality?,
    /**
     * Whether this is a special event stream
     */
    val eventStream: Boolean?,
    val gracenoteId: String?,
    val liveStreamGroups: List<LiveStreamGroup?>?,
    val epg: List<Epg?>,
    val externalIds: ExternalIds?,
    val logo: Logo
  )

  /**
   * Only Livestream uses this type, and it carries just a url.
   */
  data class Logo(
    val url: String
  )

  /**
   * The brand's logo field uses this type, which adds an accent colour and is a separate type from
   * Logo.
   */
  data class Logo1(
    val accentColor: String,
    val url: String
  )
}
