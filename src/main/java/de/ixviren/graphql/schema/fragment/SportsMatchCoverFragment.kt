/*
 * Holds one sports match cover as a tree of immutable data classes: scalar fields on the top-level
 * record, plus nested value types for brands, images, video licenses, resume state and sports
 * grouping. AgeRating and Tracking each pair a __typename string with a separately defined
 * fragment object. Every type is a data class, so each gets value equality and copy from its
 * constructor properties.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.t0_2
import app.graphql.ImageType
import app.graphql.LicenseType
import app.graphql.MarkingType

/**
 * Nullable properties may be null, while keywords, licenseTypes, brands and images are non-null
 * lists that may still be empty.
 */
data class SportsMatchCoverFragment(
  val id: String,
  val title: String,
  val description: String?,
  val keywords: List<String>,
  val markings: List<MarkingType>?,
  val licenseTypes: List<LicenseType>,
  val watchNext: WatchNext?,
  val ageRating: AgeRating?,
  val tracking: Tracking?,
  val resumePosition: ResumePosition?,
  val brands: List<Brand>,
  val images: List<Image>,
  val video: Video?,
  val startsAt: Long?,
  val endsAt: Long?,
  val path: String?,
  val sports: List<Sport>?,
  val sportsCompetition: SportsCompetition?,
  val sportsStage: SportsStage?,
) : t0_2 {
  data class WatchNext(
    val label: String?,
    val isSubscriptionRequired: Boolean?,
    val isRegistrationRequired: Boolean?,
  )

  data class AgeRating(
    val __typename: String,
    val ageRatingFragment: AgeRatingFragment,
  )

  data class Logo(
    val type: ImageType,
    val url: String,
  )

  data class Brand(
    val id: String,
    val title: String,
    val logo: Logo,
    val logoOpacity: Int?,
  )

  data class Image(
    val lightAccentColor: String,
    val darkAccentColor: String,
    val type: ImageType,
    val url: String,
  )

  data class Tracking(
    val __typename: String,
    val trackingFragment: TrackingFragment,
  )

  data class License(
    val type: LicenseType?,
    val startDate: Long?,
    val endDate: Long?,
  )

  /**
   * Either the whole licenses list can be null, or individual License entries can carry a null
   * type or null dates.
   */
  data class Video(
    val id: String,
    val licenses: List<License>?,
    val duration: Int?,
  )

  data class ResumePosition(
    val assetId: String,
    val position: Int,
    val watchedPercentage: Int,
  )

  data class SportsCompetition(
    val id: String,
    val title: String,
    val description: String?,
  )

  data class Sport(
    val id: String,
    val title: String,
  )

  data class SportsStage(
    val id: String,
    val title: String,
  )
}
