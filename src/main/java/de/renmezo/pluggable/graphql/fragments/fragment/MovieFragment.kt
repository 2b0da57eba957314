/*
 * Immutable value types hold one movie record as a tree of nested data: the top-level class
 * carries scalar fields, lists and nullable sub-objects, and each nested class models one branch.
 * No behaviour is defined beyond what Kotlin data classes generate, so equality, hashing, toString
 * and copy work field by field, including nested lists.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import type.ImageType
import type.LicenseType
import type.MarkerType
import type.Marking
import type.Quality
import o9.i0_2

/**
 * Most list fields are non-null and can only be empty, but markings is nullable, so only there
 * must callers tell a missing list apart from an empty one.
 */
data class MovieFragment(
    val id: String,
    val title: String,
    val markings: List<Marking>?,
    val description: String?,
    val keywords: List<String>,
    val genres: List<Genre>,
    val images: List<Image>,
    val licenseTypes: List<LicenseType>,
    val productionYear: String?,
    val productionCountries: List<String>,
    val video: Video?,
    val brands: List<Brand>,
    val ageRating: AgeRating?,
    val copyrights: List<String>,
    val tagline: String?,
    val tracking: Tracking?,
    val watchNext: WatchNext?,
    val productPlacement: Boolean?,
    val trailer: Trailer?,
    val path: String?,
    val languages: List<Language>
) : i0_2 {
  data class Genre(
    val type: String?,
    val name: String?
  )

  data class Image(
    val url: String,
    val type: ImageType,
    val accentColor: String
  )

  data class Video(
    val id: String,
    val duration: Int?,
    val licenses: List<License>?,
    val markers: List<Marker>?
  )

  data class Brand(
    val id: String,
    val logo: Logo,
    val title: String,
    val livestream: Livestream?,
    val logoOpacity: Int?
  )

  /**
   * Pairs the reported type name with a reused fragment that is required here, unlike Asset, where
   * the watch-next fragment may be null.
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

  data class WatchNext(
    val label: String?,
    val isSubscriptionRequired: Boolean?,
    val isRegistrationRequired: Boolean?,
    val asset: Asset?
  )

  data class Trailer(
    val id: String,
    val title: String,
    val images: List<Image1>,
    val video: Video1?
  )

  data class Language(
    val name: String?
  )

  /**
   * The type does not fix the unit of startDate and endDate, and either may be null, so an
   * open-ended license is representable.
   */
  data class License(
    val startDate: Long?,
    val endDate: Long?,
    val type: LicenseType?
  )

  /**
   * The type does not check that start comes before end, and either may be null.
   */
  data class Marker(
    val type: MarkerType?,
    val end: Int?,
    val start: Int?,
    val source: String?
  )

  data class Logo(
    val id: String,
    val url: String,
    val accentColor: String
  )

  data class Livestream(
    val id: String,
    val agofCode: String?,
    val title: String,
    val quality: Quality?
  )

  data class Asset(
    val __typename: String,
    val movieWatchNextFragment: MovieWatchNextFragment?
  )

  /**
   * Image1 and Video1 are reduced shapes used only by Trailer and are distinct from Image and
   * Video, so values need explicit mapping between them.
   */
  data class Image1(
    val id: String,
    val url: String
  )

  data class Video1(
    val id: String,
    val duration: Int?
  )
}
