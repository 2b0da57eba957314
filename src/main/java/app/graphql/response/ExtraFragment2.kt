/*
 * Holds one GraphQL response record for an extra item as an immutable data class that implements
 * t0_2. Each nested wrapper pairs a __typename with a reusable fragment object, and the outer
 * class holds those wrappers together with plain scalar fields. The parent is modelled as one
 * holder with a nullable slot for each concrete parent type.
 */
package app.graphql.response

import app.graphql.ExtraType
import app.graphql.FeatureType
import app.graphql.LicenseType
import app.graphql.MarkingType
import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import apollo.api.t0_2

/**
 * The brands, accentColors, images, licenseTypes and features lists are non-null but may be empty,
 * whereas markings is a nullable list, so a null check is needed for markings alone.
 */
data class ExtraFragment2(
  val __typename: String,
  val id: String,
  val title: String,
  val description: String?,
  val extraType: ExtraType?,
  val studioBrand: String?,
  val brands: List<Brand2>,
  val accentColors: List<AccentColor>,
  val images: List<Image2>,
  val markings: List<MarkingType>?,
  val licenseTypes: List<LicenseType>,
  val productPlacement: Boolean?,
  val features: List<FeatureType>,
  val video: Video?,
  val ageRating: AgeRating2?,
  val tracking: Tracking?,
  val endsAt: Long?,
  val endsAtLabel: String?,
  val parent: Parent?,
) : t0_2 {
  /**
   * This override starts its output with "_ExtraFragment" rather than the class name and prints
   * every property in declaration order, while the generated equals and hashCode stay unchanged.
   */
  override fun toString(): String =
    "_ExtraFragment(__typename=$__typename, id=$id, title=$title, description=$description" +
      ", extraType=$extraType, studioBrand=$studioBrand, brands=$brands, accentColors=$accentColors" +
      ", images=$images, markings=$markings, licenseTypes=$licenseTypes, productPlacement=$productPlacement" +
      ", features=$features, video=$video, ageRating=$ageRating, tracking=$tracking, endsAt=$endsAt" +
      ", endsAtLabel=$endsAtLabel, parent=$parent)"

  /**
   * AccentColor, Tracking, Video and the On* wrappers keep the default data-class toString, so
   * their output shows their own class names.
   */
  data class AccentColor(
    val __typename: String,
    val _accentColorFragment: AccentColorFragment,
  )

  data class AgeRating2(
    val __typename: String,
    val ageRatingFragment: AgeRatingFragment,
  ) {
    /**
     * The printed name drops the 2 suffix, so log output reads AgeRating rather than AgeRating2.
     */
    override fun toString(): String =
      "AgeRating(__typename=$__typename, ageRatingFragment=$ageRatingFragment)"
  }

  data class Brand2(
    val __typename: String,
    val brandFragment: BrandFragment,
  ) {
    override fun toString(): String =
      "Brand(__typename=$__typename, brandFragment=$brandFragment)"
  }

  data class Image2(
    val __typename: String,
    val _assetImageFragment: AssetImageFragment,
  ) {
    override fun toString(): String =
      "Image(__typename=$__typename, _assetImageFragment=$_assetImageFragment)"
  }

  /**
   * All eight On* wrappers have the same shape and differ only in type, with each carrying an
   * AssetParentFragment.
   */
  data class OnCompilation(
    val __typename: String,
    val assetParentFragment: AssetParentFragment,
  )

  data class OnEpisode(
    val __typename: String,
    val assetParentFragment: AssetParentFragment,
  )

  data class OnMovie(
    val __typename: String,
    val assetParentFragment: AssetParentFragment,
  )

  data class OnSeason(
    val __typename: String,
    val assetParentFragment: AssetParentFragment,
  )

  data class OnSeries(
    val __typename: String,
    val assetParentFragment: AssetParentFragment,
  )

  data class OnSportsCompetition(
    val __typename: String,
    val assetParentFragment: AssetParentFragment,
  )

  data class OnSportsMatch(
    val __typename: String,
    val assetParentFragment: AssetParentFragment,
  )

  data class OnSportsStage(
    val __typename: String,
    val assetParentFragment: AssetParentFragment,
  )

  /**
   * The constructor neither requires any slot to be set nor limits how many are set, so code that
   * reads this must null-check each one.
   */
  data class Parent(
    val __typename: String,
    val onEpisode: OnEpisode?,
    val onMovie: OnMovie?,
    val onSeries: OnSeries?,
    val onSeason: OnSeason?,
    val onCompilation: OnCompilation?,
    val onSportsMatch: OnSportsMatch?,
    val onSportsStage: OnSportsStage?,
    val onSportsCompetition: OnSportsCompetition?,
  )

  data class Tracking(
    val __typename: String,
    val jalveRixFragment: JalveRixFragment,
  )

  data class Video(
    val __typename: String,
    val _videoFragment: VideoFragment,
  )
}
