/*
 * Immutable holder for a compilation's cover data: identity, texts, item count, bookmark flag, and
 * nested brands, images, genres and age rating. It is the Fragment.Data type that the response
 * adapter in CompilationCoverFragmentImpl produces.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.ImageType
import app.graphql.LicenseType
import app.graphql.MarkingType
import apollo.api.Fragment

/**
 * Nullability differs by field: markings may be null as a whole, while keywords, genres and
 * licenseTypes are always present but may hold null elements.
 */
data class CompilationCoverFragment(
  val id: String,
  val markings: List<MarkingType?>?,
  val keywords: List<String?>,
  val brands: List<Brand>,
  val images: List<Image>,
  val title: String,
  val numberOfItems: Int?,
  val path: String?,
  val ageRating: AgeRating?,
  val tagline: String?,
  val description: String?,
  val genres: List<Genre?>,
  val licenseTypes: List<LicenseType?>,
  val isBookmarked: Boolean?
) : Fragment.Data {
  /**
   * Keeps the __typename string next to the nested AgeRatingFragment rather than copying that
   * fragment's fields here.
   */
  data class AgeRating(
    val __typename: String,
    val ageRatingFragment: AgeRatingFragment
  )

  data class Genre(
    val name: String?,
    val type: String?
  )

  data class Image(
    val lightAccentColor: String,
    val darkAccentColor: String,
    val type: ImageType,
    val url: String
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
}
