/*
 * Holds one sports match as a typed fragment result. It keeps plain scalar fields and nested
 * wrapper classes, which either pair a __typename string with another fragment object or carry an
 * id and title directly. Every class here, the outer one included, defines equality field by field
 * and builds its hash from the first field, folding in each later one as hash * 31 + field hash.
 * Nullable fields add 0 to the hash, so two instances match only when every field matches, with
 * null matching null. All properties are val and set once by the constructor.
 */
package app.graphql.response

import app.graphql.FeatureType
import app.graphql.LicenseType
import app.graphql.MarkingType
import com.apollographql.apollo3.api.Fragment
import de.ixviren.graphql.schema.fragment.AgeRatingFragment

/**
 * Implements Fragment.Data so an instance can serve as Apollo fragment data. markings and sports
 * are nullable lists, while brands, licenseTypes, accentColors, images, trailerExtras and features
 * are not, so for the first two a missing list and an empty list are different values.
 */
class SportsMatchFragment(
  val typename: String,
  val id: String,
  val title: String,
  val description: String?,
  val studioBrand: String?,
  val brands: List<Brand2>,
  val ageRating: AgeRating2?,
  val markings: List<MarkingType>?,
  val licenseTypes: List<LicenseType>,
  val accentColors: List<AccentColor>,
  val images: List<Image2>,
  val video: Video?,
  val sports: List<Sport>?,
  val sportsCompetition: SportsCompetition?,
  val sportsStage: SportsStage?,
  val tracking: Tracking?,
  val startsAt: Long?,
  val endsAt: Long?,
  val endsAtLabel: String?,
  val trailerExtras: List<TrailerExtra>,
  val features: List<FeatureType>
) : Fragment.Data {
  /**
   * Pairs an AccentColorFragment with the __typename it arrived with; two instances are equal only
   * when both parts are equal.
   */
  public class AccentColor(
    public val typename: String,
    public val accentColorFragment: AccentColorFragment,
  ) {
    /**
     * The same-reference check returns true before any field is read, and the type check rejects
     * other wrapper classes even when their fields hold equal values.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AccentColor) return false

      if (typename != other.typename) return false
      if (accentColorFragment != other.accentColorFragment) return false

      return true
    }

    /**
     * Worked example: a typename of "A" (hash 65) and a fragment hashing to 1 give 65 * 31 + 1 =
     * 2016.
     */
    public override fun hashCode(): Int {
      var hash = typename.hashCode()
      hash = hash * 31 + accentColorFragment.hashCode()
      return hash
    }

    public override fun toString(): String {
      return "AccentColor(__typename=$typename, _accentColorFragment=$accentColorFragment)"
    }
  }

  /**
   * Wraps the imported AgeRatingFragment; equality depends on that class's own equals, so it is
   * only as deep as that class makes it.
   */
  public class AgeRating2(
    public val typename: String,
    public val ageRatingFragment: AgeRatingFragment,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AgeRating2) return false

      if (typename != other.typename) return false
      if (ageRatingFragment != other.ageRatingFragment) return false

      return true
    }

    public override fun hashCode(): Int {
      var hash = typename.hashCode()
      hash = hash * 31 + ageRatingFragment.hashCode()
      return hash
    }

    public override fun toString(): String {
      return "AgeRating(__typename=$typename, ageRatingFragment=$ageRatingFragment)"
    }
  }

  /**
   * One entry of brands. List equality compares elements position by position, so the same brands
   * in a different order make two matches unequal.
   */
  public class Brand2(
    public val typename: String,
    public val brandFragment: BrandFragment,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Brand2) return false

      if (typename != other.typename) return false
      if (brandFragment != other.brandFragment) return false

      return true
    }

    public override fun hashCode(): Int {
      var hash = typename.hashCode()
      hash = hash * 31 + brandFragment.hashCode()
      return hash
    }

    public override fun toString(): String {
      return "Brand(__typename=$typename, brandFragment=$brandFragment)"
    }
  }

  /**
   * One entry of images, built like the other typename-plus-fragment wrappers, with equality and
   * hash over both parts.
   */
  public class Image2(
    public val typename: String,
    public val assetImageFragment: AssetImageFragment,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Image2) return false

      if (typename != other.typename) return false
      if (assetImageFragment != other.assetImageFragment) return false

      return true
    }

    public override fun hashCode(): Int {
      var hash = typename.hashCode()
      hash = hash * 31 + assetImageFragment.hashCode()
      return hash
    }

    public override fun toString(): String {
      return "Image(__typename=$typename, _assetImageFragment=$assetImageFragment)"
    }
  }

  /**
   * Carries id and title directly with no __typename, so two stages with the same id but different
   * titles are unequal.
   */
  public class SportsStage(
    public val id: String,
    public val title: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SportsStage) return false

      if (id != other.id) return false
      if (title != other.title) return false

      return true
    }

    /**
     * Worked example: id "a" (97) and title "b" (98) give 97 * 31 + 98 = 3105.
     */
    public override fun hashCode(): Int {
      var hash = id.hashCode()
      hash = hash * 31 + title.hashCode()
      return hash
    }

    public override fun toString(): String {
      return "SportsStage(id=$id, title=$title)"
    }
  }

  public class Sport(
    public val id: String,
    public val title: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Sport) return false

      if (id != other.id) return false
      if (title != other.title) return false

      return true
    }

    public override fun hashCode(): Int {
      var hash = id.hashCode()
      hash = hash * 31 + title.hashCode()
      return hash
    }

    public override fun toString(): String {
      return "Sport(id=$id, title=$title)"
    }
  }

  /**
   * Same shape as Sport plus a nullable description; two competitions that both lack a description
   * compare equal on that field.
   */
  public class SportsCompetition(
    public val id: String,
    public val title: String,
    public val description: String?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SportsCompetition) return false

      if (id != other.id) return false
      if (title != other.title) return false
      if (description != other.description) return false

      return true
    }

    public override fun hashCode(): Int {
      var hash = id.hashCode()
      hash = hash * 31 + title.hashCode()
      // A null description adds 0, so id "a", title "b" and no description hash to 3105 * 31 + 0 =
      // 96255.
      hash = hash * 31 + (description?.hashCode() ?: 0)
      return hash
    }

    public override fun toString(): String {
      return "SportsCompetition(id=$id, title=$title, description=$description)"
    }
  }

  /**
   * One entry of trailerExtras, wrapping an ExtraFragment2 with its __typename.
   */
  public class TrailerExtra(
    public val typename: String,
    public val extraFragment: ExtraFragment2,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TrailerExtra) return false

      if (typename != other.typename) return false
      if (extraFragment != other.extraFragment) return false

      return true
    }

    public override fun hashCode(): Int {
      var hash = typename.hashCode()
      hash = hash * 31 + extraFragment.hashCode()
      return hash
    }

    public override fun toString(): String {
      return "TrailerExtra(__typename=$typename, _extraFragment=$extraFragment)"
    }
  }

  /**
   * Pairs __typename with a JalveRixFragment; equality and hash both delegate to that fragment
   * after comparing the type name.
   */
  public class Tracking(
    public val typename: String,
    public val jalveRixFragment: JalveRixFragment,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Tracking) return false

      if (typename != other.typename) return false
      if (jalveRixFragment != other.jalveRixFragment) return false

      return true
    }

    public override fun hashCode(): Int {
      var hash = typename.hashCode()
      hash = hash * 31 + jalveRixFragment.hashCode()
      return hash
    }

    public override fun toString(): String {
      return "Tracking(__typename=$typename, jalveRixFragment=$jalveRixFragment)"
    }
  }

  /**
   * Wraps a VideoFragment; the outer video field is nullable, so a match may have no Video at all.
   */
  public class Video(
    public val typename: String,
    public val videoFragment: VideoFragment,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Video) return false

      if (typename != other.typename) return false
      if (videoFragment != other.videoFragment) return false

      return true
    }

    public override fun hashCode(): Int {
      var hash = typename.hashCode()
      hash = hash * 31 + videoFragment.hashCode()
      return hash
    }

    public override fun toString(): String {
      return "Video(__typename=$typename, _videoFragment=$videoFragment)"
    }
  }

  /**
   * Compares all twenty-one fields in declaration order and returns false at the first mismatch;
   * list fields compare element by element in order.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SportsMatchFragment) return false

    if (typename != other.typename) return false
    if (id != other.id) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (studioBrand != other.studioBrand) return false
    if (brands != other.brands) return false
    if (ageRating != other.ageRating) return false
    // A null markings and an empty markings list are unequal here.
    if (markings != other.markings) return false
    if (licenseTypes != other.licenseTypes) return false
    if (accentColors != other.accentColors) return false
    if (images != other.images) return false
    if (video != other.video) return false
    if (sports != other.sports) return false
    if (sportsCompetition != other.sportsCompetition) return false
    if (sportsStage != other.sportsStage) return false
    if (tracking != other.tracking) return false
    if (startsAt != other.startsAt) return false
    if (endsAt != other.endsAt) return false
    if (endsAtLabel != other.endsAtLabel) return false
    if (trailerExtras != other.trailerExtras) return false
    if (features != other.features) return false

    return true
  }

  /**
   * Folds the same twenty-one fields in the same order as equals, so equal instances always hash
   * alike; a field added to equals must also be added here to keep that true.
   */
  public override fun hashCode(): Int {
    var hash = typename.hashCode()
    hash = hash * 31 + id.hashCode()
    hash = hash * 31 + title.hashCode()
    hash = hash * 31 + (description?.hashCode() ?: 0)
    hash = hash * 31 + (studioBrand?.hashCode() ?: 0)
    hash = hash * 31 + brands.hashCode()
    hash = hash * 31 + (ageRating?.hashCode() ?: 0)
    // A null markings adds 0 while an empty list adds 1, because a List hash starts at 1, so the
    // two cases also hash apart.
    hash = hash * 31 + (markings?.hashCode() ?: 0)
    hash = hash * 31 + licenseTypes.hashCode()
    hash = hash * 31 + accentColors.hashCode()
    hash = hash * 31 + images.hashCode()
    hash = hash * 31 + (video?.hashCode() ?: 0)
    hash = hash * 31 + (sports?.hashCode() ?: 0)
    hash = hash * 31 + (sportsCompetition?.hashCode() ?: 0)
    hash = hash * 31 + (sportsStage?.hashCode() ?: 0)
    hash = hash * 31 + (tracking?.hashCode() ?: 0)
    // A Long hashes to its value xor its upper 32 bits; a startsAt of 1000 therefore contributes
    // 1000.
    hash = hash * 31 + (startsAt?.hashCode() ?: 0)
    hash = hash * 31 + (endsAt?.hashCode() ?: 0)
    hash = hash * 31 + (endsAtLabel?.hashCode() ?: 0)
    hash = hash * 31 + trailerExtras.hashCode()
    hash = hash * 31 + features.hashCode()
    return hash
  }

  /**
   * Prints every field, nested wrappers through their own toString, so the text grows with the
   * lengths of the lists.
   */
  public override fun toString(): String {
    return "_SportsMatchFragment(__typename=$typename, id=$id, title=$title, description=$description, studioBrand=$studioBrand, brands=$brands, ageRating=$ageRating, markings=$markings, licenseTypes=$licenseTypes, accentColors=$accentColors, images=$images, video=$video, sports=$sports, sportsCompetition=$sportsCompetition, sportsStage=$sportsStage, tracking=$tracking, startsAt=$startsAt, endsAt=$endsAt, endsAtLabel=$endsAtLabel, trailerExtras=$trailerExtras, features=$features)"
  }
}
