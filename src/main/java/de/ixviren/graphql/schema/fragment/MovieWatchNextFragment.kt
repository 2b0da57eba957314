package de.ixviren.graphql.schema.fragment

import app.graphql.LicenseType
import app.graphql.MarkerType2
import app.graphql.VideoQuality
import apollo.api.t0_2

/**
 * genres and licenseTypes are non-null lists that may still hold null elements, so consumers must
 * check each entry.
 */
data class MovieWatchNextFragment(
  val id: String,
  val keywords: List<String?>,
  val resumePosition: ResumePosition?,
  val brands: List<Brand?>,
  val ageRating: AgeRating?,
  val video: Video?,
  val title: String,
  val endsAt: Long?,
  val genres: List<Genre?>,
  /**
   * The license types which are possessed by the movie
   */
  val licenseTypes: List<LicenseType?>,
  /**
   * Tracking information for tagging and tracking
   */
  val tracking: Tracking?,
  val productPlacement: Boolean?,
) : t0_2 {
  data class ResumePosition(
    val position: Int,
  )

  data class Brand(
    val id: String,
    val title: String,
    val path: String?,
  )

  data class AgeRating(
    val __typename: String,
    val ageRatingFragment: AgeRatingFragment,
  )

  /**
   * markers may be null as a whole and may also contain null entries. Each marker's start and end
   * are separately nullable, so no range is guaranteed.
   */
  data class Video(
    val id: String,
    val duration: Int?,
    val quality: VideoQuality?,
    val markers: List<Marker?>?,
  )

  data class Genre(
    val name: String?,
    val type: String?,
  )

  data class Tracking(
    val __typename: String,
    val trackingFragment: TrackingFragment,
  )

  data class Marker(
    /**
     * Type of marker
     */
    val type: MarkerType2?,
    /**
     * End time stamp of marker
     */
    val end: Int?,
    /**
     * Start time stamp of marker
     */
    val start: Int?,
    val source: String?,
  )
}
