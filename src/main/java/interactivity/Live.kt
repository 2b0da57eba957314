package interactivity

import android.os.Parcelable
import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title
import de.renmezo.pluggable.core.apollo.brand.Brand
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Live content item; every property except [id], [startTime] and [endTime] is optional.
 */
@Parcelize
data class Live(
  override val id: String,
  val cmsId: String? = null,
  override val brands: List<Brand>? = null,
  val broadcastDate: Date? = null,
  override val descriptions: List<Title>? = null,
  val extras: List<MediaExtra>? = null,
  val features: List<ContentBadge>? = null,
  override val genres: List<Genre>? = null,
  override val images: List<Image>? = null,
  val meta: Meta? = null,
  override val premiumTags: List<Title>? = null,
  val productionCompanies: List<String>? = null,
  val productionCountries: List<String>? = null,
  val productionYear: String? = null,
  val similarContents: List<SimilarContent>? = null,
  override val titles: List<Title>? = null,
  val availabilityEnds: Date? = null,
  override val ageRating: AgeRating? = null,
  override val tracking: Tracking? = null,
  override val markings: List<ProductTier>? = null,
  val isBookmarked: Boolean? = null, // True if the content is bookmarked
  val streamMarkings: List<Tier>? = null,
  val startTime: Date?,
  val endTime: Date?,
  val seasonNumber: Int? = null,
  val episodeNumber: Int? = null,
  val subtitle: String? = null
) : ClipInfo, Parcelable
