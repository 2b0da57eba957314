/*
 * Immutable data holder for a movie cover with resume state, built by composing nested data
 * classes for brands, images, video markers, genres, age rating and tracking. The nested types
 * carry no logic, and equality, hashing and copy come from the data classes. Lists such as
 * keywords, genres and images are never null but may be empty, while optional details are
 * nullable.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import o9.i0_2
import types.ImageType
import types.LicenseType
import types.MarkerType
import types.Marking

/**
 * Nullable properties such as tagline, video, resumePosition and markings may be absent, so
 * readers must null-check them before use.
 */
data class ResumeMovieCoverFragment(
  val id: String,
  val markings: List<Marking>?,
  val endsAt: Long?,
  val keywords: List<String>,
  val brands: List<Brand>,
  val images: List<Image>,
  val title: String,
  val tagline: String?,
  val video: Video?,
  val resumePosition: ResumePosition?,
  val description: String?,
  val genres: List<Genre>,
  val licenseTypes: List<LicenseType>,
  val ageRating: AgeRating?,
  val tracking: Tracking?,
  val productPlacement: Boolean?
) : i0_2 {
  data class Brand(
    val id: String,
    val title: String,
    val logo: Logo,
    val logoOpacity: Int?
  )

  data class Logo(
    val url: String
  )

  data class Image(
    val accentColor: String,
    val type: ImageType,
    val url: String
  )

  data class ResumePosition(
    val position: Int
  )

  data class Video(
    val id: String,
    val duration: Int?,
    val markers: List<Marker>?
  )

  /**
   * All four fields are nullable, so a marker can lack a start, end, type or source.
   */
  data class Marker(
    val type: MarkerType?,
    val end: Int?,
    val start: Int?,
    val source: String?
  )

  data class Genre(
    val name: String?
  )

  /**
   * Keeps the __typename string alongside the nested fragment object.
   */
  data class AgeRating(
    val __typename: String,
    val ageRatingFragment: AgeRatingFragment
  )

  data class Tracking(
    val agofCode: String?,
    val externalAssetId: String?,
    val brand: String?
  )
}
