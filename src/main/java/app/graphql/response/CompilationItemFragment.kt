/*
 * Holds one compilation item as immutable data: plain scalar fields, lists of feature, license and
 * marking enums, and nested wrapper classes that each pair a __typename with one fragment object.
 * Lists that are not nullable may still be empty, while markings may be null.
 */
package app.graphql.response

import app.graphql.FeatureType
import app.graphql.LicenseType
import app.graphql.MarkingType
import de.ixviren.graphql.schema.fragment.AgeRatingFragment

data class CompilationItemFragment(
    val __typename: String,
    val id: String,
    val title: String,
    val description: String?,
    val studioBrand: String?,
    val genres: List<Genre>,
    val compilation: Compilation?,
    val images: List<Image>,
    val video: Video?,
    val ageRating: AgeRating?,
    val tracking: Tracking?,
    val productPlacement: Boolean?,
    val features: List<FeatureType>,
    val licenseTypes: List<LicenseType>,
    val markings: List<MarkingType>?,
    val endsAt: kotlin.Long?,
    val endsAtLabel: String?,
) : pb.t0_2 {
  /**
   * Genre and each wrapper class after it pairs a __typename string with exactly one fragment
   * object.
   */
  data class Genre(
      val __typename: String,
      val _genreFragment: GenreFragment,
  )

  /**
   * Compilation has its own id and title, separate from the item's, and its brands, trailer and
   * accent colors use the same wrapper pattern; a null numberOfItems is not the same as zero.
   */
  data class Compilation(
      val id: String,
      val title: String,
      val numberOfItems: Int?,
      val brands: List<Brand>,
      val trailer: Trailer?,
      val accentColors: List<AccentColor>,
  )

  data class Image(
      val __typename: String,
      val _assetImageFragment: AssetImageFragment,
  )

  data class Video(
      val __typename: String,
      val _videoFragment: VideoFragment,
  )

  data class AgeRating(
      val __typename: String,
      val ageRatingFragment: AgeRatingFragment,
  )

  data class Tracking(
      val __typename: String,
      val jalveRixFragment: JalveRixFragment,
  )

  data class Brand(
      val __typename: String,
      val brandFragment: BrandFragment,
  )

  data class AccentColor(
      val __typename: String,
      val _accentColorFragment: AccentColorFragment,
  )

  data class Trailer(
      val __typename: String,
      val _extraFragment: ExtraFragment2,
  )
}
