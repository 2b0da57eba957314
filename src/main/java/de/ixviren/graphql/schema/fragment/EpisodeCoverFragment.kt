/*
 * Holds one episode's data as selected by a GraphQL fragment, in immutable data classes with no
 * logic of their own. Nested classes mirror nested selections, and being data classes they give
 * value equality and copy.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.ImageType
import app.graphql.LicenseType
import app.graphql.MarkerType2
import app.graphql.MarkingType
import app.graphql.VideoQuality
import apollo.api.FragmentData

/**
 * Nullable lists such as markings stay distinct from empty ones, while genres and licenseTypes are
 * non-null lists.
 */
data class EpisodeCoverFragment(
    val id: String,
    val title: String,
    val number: Int?,
    val endsAt: Long?,
    val markings: List<MarkingType>?,
    val description: String?,
    val resumePosition: ResumePosition?,
    val season: Season?,
    val video: Video?,
    val series: Series?,
    val ageRating: AgeRating?,
    val genres: List<Genre1>,
    val licenseTypes: List<LicenseType>,
    val tracking: Tracking?,
    val productPlacement: Boolean?
) : FragmentData {
  data class ResumePosition(
    val position: Int
  )

  data class Season(
    val number: Int?
  )

  /**
   * A null licenses or markers list is kept apart from an empty one, so checks must handle both.
   */
  data class Video(
    val id: String,
    val duration: Int?,
    val quality: VideoQuality?,
    val licenses: List<License>?,
    val markers: List<Marker>?
  )

  data class Series(
    val id: String,
    val images: List<Image>,
    val brands: List<Brand>,
    val title: String,
    val tagline: String?,
    val description: String?,
    val genres: List<Genre>,
    val licenseTypes: List<LicenseType>,
    val path: String?
  )

  /**
   * Pairs the concrete __typename with the data of the AgeRatingFragment spread; Tracking follows
   * the same shape.
   */
  data class AgeRating(
    val __typename: String,
    val ageRatingFragment: AgeRatingFragment
  )

  /**
   * Type of the episode's own genres, carrying a type next to the name, which the series genres in
   * Genre lack.
   */
  data class Genre1(
    val name: String?,
    val type: String?
  )

  data class Tracking(
    val __typename: String,
    val trackingFragment: TrackingFragment
  )

  data class License(
    val startDate: Long?,
    val endDate: Long?,
    val type: LicenseType?
  )

  /**
   * Start and end are each nullable, so a marker may lack either bound.
   */
  data class Marker(
    val type: MarkerType2?,
    val end: Int?,
    val start: Int?,
    val source: String?
  )

  data class Image(
    val lightAccentColor: String,
    val darkAccentColor: String,
    val url: String,
    val type: ImageType
  )

  data class Brand(
    val id: String,
    val title: String,
    val logo: Logo,
    val logoOpacity: Int?,
    val path: String?
  )

  data class Logo(
    val url: String
  )

  data class Genre(
    val name: String?
  )
}
