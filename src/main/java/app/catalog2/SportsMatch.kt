/*
 * Describes a sports match as a playable item that belongs to a parent asset. It carries the
 * video, licences, availability, optional start and end instants and sport-specific titles.
 * Equality, hashing and the string form are written by hand over all nineteen constructor
 * properties, so a new property must be added to all three overrides. Parent is a data class, so
 * the parent field is compared and hashed through its generated equality on id and title.
 */
package app.catalog2

import de.ixviren.domain.asset.MediaAgeRating
import java.time.Instant

class SportsMatch(
  override val video: Video,
  val licenses: Set<LicenseType>,
  override val ageRating: MediaAgeRating,
  override val id: String,
  override val title: String,
  val availability: Availability,
  override val images: AssetImages,
  override val brand: Brand2?,
  override val studioBrand: String?,
  override val description: String?,
  override val colors: AssetColors,
  override val features: Set<ProductFeature>,
  override val parent: Parent,
  val startTime: Instant?,
  val endTime: Instant?,
  val markings: Set<VideoTier>,
  val sportTitles: List<String>,
  val sportsStageTitle: String?,
  val trailer: Extra?
) : PlayableDetails, ChildItem {

  /**
   * Compares every property in declaration order and returns false at the first mismatch. The
   * this@SportsMatch qualifier on the sport fields names the same receiver as the unqualified
   * lines. Nullable fields such as startTime and endTime match when both are null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SportsMatch) return false

    if (video != other.video) return false
    if (licenses != other.licenses) return false
    if (ageRating != other.ageRating) return false
    if (id != other.id) return false
    if (title != other.title) return false
    if (availability != other.availability) return false
    if (images != other.images) return false
    if (brand != other.brand) return false
    if (studioBrand != other.studioBrand) return false
    if (description != other.description) return false
    if (colors != other.colors) return false
    if (features != other.features) return false
    if (parent != other.parent) return false
    if (startTime != other.startTime) return false
    if (endTime != other.endTime) return false
    if (markings != other.markings) return false
    if (this@SportsMatch.sportTitles != other.sportTitles) return false
    if (this@SportsMatch.sportsStageTitle != other.sportsStageTitle) return false
    if (trailer != other.trailer) return false

    return true
  }

  /**
   * Uses the same nineteen properties as equals, each step being result = 31 * result + hash, with
   * null counting as 0. For example, a running result of 1 followed by a null endTime gives 31.
   */
  override fun hashCode(): Int {
    var result = video.hashCode()
    result = 31 * result + licenses.hashCode()
    result = 31 * result + ageRating.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + availability.hashCode()
    result = 31 * result + images.hashCode()
    result = 31 * result + (brand?.hashCode() ?: 0)
    result = 31 * result + (studioBrand?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + colors.hashCode()
    result = 31 * result + features.hashCode()
    result = 31 * result + parent.hashCode()
    result = 31 * result + (startTime?.hashCode() ?: 0)
    result = 31 * result + (endTime?.hashCode() ?: 0)
    result = 31 * result + markings.hashCode()
    result = 31 * result + sportTitles.hashCode()
    result = 31 * result + (sportsStageTitle?.hashCode() ?: 0)
    result = 31 * result + (trailer?.hashCode() ?: 0)
    return result
  }

  /**
   * sportTitles is printed through the List's own toString, which gives the titles in brackets,
   * separated by commas.
   */
  override fun toString(): String {
    return "SportsMatch(video=$video, licenses=$licenses, ageRating=$ageRating, id=$id, title=$title, availability=$availability, images=$images, brand=$brand, studioBrand=$studioBrand, description=$description, colors=$colors, features=$features, parent=$parent, startTime=$startTime, endTime=$endTime, markings=$markings, sportTitles=${sportTitles.toString()}, sportsStageTitle=$sportsStageTitle, trailer=$trailer)"
  }

  /**
   * Reference to the owning asset; as a data class, its equals and hashCode cover only id and
   * title.
   */
  data class Parent(
    override val id: String,
    override val title: String
  ) : AssetRef

}
