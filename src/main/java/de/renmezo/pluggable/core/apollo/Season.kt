/*
 * Holds one season's data as an immutable value that also serves as Media; every field except id
 * may be null and defaults to null, so a season can be built from partial data.
 */
package de.renmezo.pluggable.core.apollo

import de.renmezo.pluggable.core.apollo.brand.Brand
import kotlinx.parcelize.Parcelize
import types.Feature
import types.LicenseType
import types.Marking
import java.util.Date

/**
 * Parcelize generates the parcel writing and reading from the primary constructor properties, so
 * each property type must be one it can write.
 */
@Parcelize
data class Season(
  override val id: String,
  val cmsId: String? = null,
  override val brands: List<Brand>? = null,
  val broadcastDate: Date? = null,
  val descriptions: List<Text>? = null,
  val extras: List<Metadata>? = null,
  val features: List<Feature>? = null,
  override val genres: List<Genre>? = null,
  override val images: List<Image>? = null,
  val meta: Meta? = null,
  val premiumTags: List<Text>? = null,
  val productionCompanies: List<String>? = null,
  val productionCountries: List<String>? = null,
  val productionYear: String? = null,
  val similarContents: List<SimilarContent>? = null,
  val availabilityEnds: Date? = null,
  override val titles: List<Text>? = null,
  override val ageRating: AgeRating? = null,
  val tracking: Tracking? = null,
  val markings: List<Marking>? = null,
  val isBookmarked: Boolean? = null,
  val licenseTypes: List<LicenseType>? = null,
  val number: Int? = null,
  val numberOfEpisodes: Int? = null
) : Media {
  /**
   * Computed rather than stored, so it is not parcelled; it returns descriptions, not titles, and
   * is null whenever descriptions is null.
   */
  override val displayTitles: List<Text>?
    get() = descriptions
}
