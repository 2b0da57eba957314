/*
 * Immutable data classes describing a movie entry and its nested values, with no logic of their
 * own, so equality, hashing and copy come from the data class declarations. Every list property
 * here is non-null, while most nested objects and scalars may be null.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import hh0.LicenseType
import hh0.MarkerType
import hh0.VideoQuality
import o9.i0_2

/**
 * Equality compares all thirteen constructor properties, including the nested lists element by
 * element.
 */
data class MovieWatchNextFragment(
  val id: String,
  val keywords: List<String>,
  val resumePosition: ResumePosition?,
  val brands: List<Brand>,
  val ageRating: AgeRating?,
  val video: Video?,
  val title: String,
  val endsAt: Long?,
  val genres: List<Genre>,
  val licenseTypes: List<LicenseType>,
  val tracking: Tracking?,
  val productPlacement: Boolean?,
  val trailer: Trailer?
) : i0_2 {
  data class AgeRating(
    val __typename: String,
    val ageRatingFragment: AgeRatingFragment
  )

  data class Genre(
    val name: String?,
    val type: String?
  )

  /**
   * Every field may be null, so start and end each need a null check before they are used
   * together.
   */
  data class Marker(
    val type: MarkerType?,
    val end: Int?,
    val start: Int?,
    val source: String?
  )

  /**
   * A null markers list is a different value from an empty one.
   */
  data class Video(
    val id: String,
    val duration: Int?,
    val quality: VideoQuality?,
    val markers: List<Marker>?
  )

  data class ResumePosition(
    val position: Int
  )

  /**
   * Unlike Video, this holds only id and duration, and Trailer refers to it.
   */
  data class Video1(
    val id: String,
    val duration: Int?
  )

  data class Trailer(
    val id: String,
    val title: String,
    val images: List<Image>,
    val video: Video1?
  )

  data class Image(
    val id: String,
    val url: String
  )

  data class Tracking(
    val agofCode: String?,
    val externalAssetId: String?,
    val brand: String?
  )

  data class Brand(
    val id: String,
    val title: String
  )
}
