/*
 * Holds one clip as an immutable data class implementing t0_2, with scalar fields, enum lists and
 * nested wrapper classes. Each wrapper pairs the object's __typename with a single fragment, so
 * the shared fields come from AgeRatingFragment, AssetParentFragment, VideoFragment and the other
 * fragments rather than being repeated here.
 */
package app.graphql.response

import app.graphql.ClipType2
import app.graphql.FeatureType
import app.graphql.LicenseType
import app.graphql.MarkingType
import apollo.api.t0_2
import de.ixviren.graphql.schema.fragment.AgeRatingFragment

/**
 * The brands, accentColors, images, licenseTypes and features lists are non-null, though they may
 * be empty. The markings and linkedParents lists can be null as a whole.
 */
data class ClipFragment(
    val `__typename`: String,
    val id: String,
    val title: String,
    val description: String?,
    val clipType: ClipType2?,
    val studioBrand: String?,
    val brands: List<Brand>,
    val accentColors: List<AccentColor>,
    val images: List<Image>,
    val markings: List<MarkingType>?,
    val licenseTypes: List<LicenseType>,
    val productPlacement: Boolean?,
    val endsAt: Long?,
    val endsAtLabel: String?,
    val video: Video?,
    val ageRating: AgeRating?,
    val tracking: Tracking?,
    val linkedParents: List<LinkedParent>?,
    val features: List<FeatureType>
) : t0_2 {
  data class AgeRating(
    val `__typename`: String,
    val ageRatingFragment: AgeRatingFragment,
  )

  data class LinkedParent(
    val `__typename`: String,
    val assetParentFragment: AssetParentFragment,
  )

  data class Video(
    val `__typename`: String,
    val _videoFragment: VideoFragment,
  )

  data class Tracking(
    val `__typename`: String,
    val jalveRixFragment: JalveRixFragment,
  )

  data class Brand(
    val `__typename`: String,
    val brandFragment: BrandFragment,
  )

  data class Image(
    val `__typename`: String,
    val _assetImageFragment: AssetImageFragment,
  )

  data class AccentColor(
    val `__typename`: String,
    val _accentColorFragment: AccentColorFragment,
  )
}
