/*
 * Holds an episode's data as an immutable tree of data classes implementing FragmentData, with one
 * nested class per sub-object such as video, series, brands and images. No logic runs here;
 * equality, hashing and copy come from the data classes.
 */
package de.ixviren.graphql.schema.fragment

import api.FragmentData
import app.graphql.ImageType
import app.graphql.LicenseType
import app.graphql.MarkerType2
import app.graphql.MarkingType
import app.graphql.VideoQuality

/**
 * markings may itself be null, while images, brands, genres and licenseTypes are never null but
 * may hold null entries.
 */
data class EpisodeFragment(
  val id: String,
  val number: Int?,
  val markings: List<MarkingType?>?,
  val resumePosition: ResumePosition?,
  val images: List<Image?>,
  val endsAt: Long?,
  val airdate: Long?,
  val title: String,
  val brands: List<Brand?>,
  val video: Video?,
  val season: Season?,
  val ageRating: AgeRating?,
  val series: Series?,
  val genres: List<Genre1?>,
  val licenseTypes: List<LicenseType?>,
  val tracking: Tracking?,
  val productPlacement: Boolean?
) : FragmentData {
  data class ResumePosition(
    val position: Int
  )

  data class Image(
    val id: String,
    val copyright: String?,
    val type: ImageType,
    val url: String,
    val lightAccentColor: String,
    val darkAccentColor: String
  )

  data class Brand(
    val id: String,
    val title: String,
    val path: String?
  )

  data class Video(
    val id: String,
    val duration: Int?,
    val licenses: List<License?>?,
    val markers: List<Marker?>?
  )

  data class Season(
    val number: Int?,
    val id: String
  )

  /**
   * Keeps the __typename string beside a reused AgeRatingFragment rather than copying its fields;
   * Tracking does the same with TrackingFragment.
   */
  data class AgeRating(
    val __typename: String,
    val ageRatingFragment: AgeRatingFragment
  )

  /**
   * Series uses its own Image1, Brand1 and Genre classes, so series images carry one accentColor
   * where episode images carry light and dark colors.
   */
  data class Series(
    val id: String,
    val title: String,
    val images: List<Image1?>,
    val licenseTypes: List<LicenseType?>,
    val tagline: String?,
    val brands: List<Brand1?>,
    val genres: List<Genre?>
  )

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
   * start and end are separately nullable, and nothing here checks that start is not after end.
   */
  data class Marker(
    val type: MarkerType2?,
    val end: Int?,
    val start: Int?,
    val source: String?
  )

  data class Image1(
    val type: ImageType,
    val url: String,
    val accentColor: String
  )

  data class Brand1(
    val id: String,
    val logo: Logo,
    val title: String,
    val livestream: Livestream?,
    val logoOpacity: Int?,
    val path: String?
  )

  data class Genre(
    val name: String?,
    val type: String?
  )

  data class Livestream(
    val id: String,
    val agofCode: String?,
    val title: String,
    val quality: VideoQuality?
  )

  data class Logo(
    val url: String
  )
}
