/*
 * Describes a sports stage as an immutable data record that fills the ClipInfo contract through
 * its overridden id, titles, images, brands, descriptions, genres and ageRating. Every property
 * except id defaults to null, so a stage can be built from partial data and callers must
 * null-check each field.
 */
package app.model2

import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.brand.Brand
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelize writes each constructor property to the parcel, so any newly added property needs a
 * type Parcelize can write. The nullable isBookmarked keeps "unknown" (null) distinct from false.
 */
@Parcelize
data class SportsStage(
    override val id: String,
    val title: String? = null,
    val path: String? = null,
    val keywords: List<String>? = null,
    val sportsCompetition: SportsCompetition? = null,
    val sports: List<Sport>? = null,
    val isBookmarked: Boolean? = null,
    override val titles: List<Title2>? = null,
    override val images: List<Image>? = null,
    val cmsId: String? = null,
    override val brands: List<Brand>? = null,
    val broadcastDate: Date? = null,
    override val descriptions: List<Title2>? = null,
    val extras: List<MediaExtra>? = null,
    val features: List<ContentBadge>? = null,
    override val genres: List<Genre>? = null,
    val meta: Meta? = null,
    val premiumTags: List<Title2>? = null,
    val productionCompanies: List<String>? = null,
    val productionCountries: List<String>? = null,
    val productionYear: String? = null,
    val similarContents: List<SimilarContent>? = null,
    val availabilityEnds: Date? = null,
    override val ageRating: AgeRating? = null,
    val tracking: Tracking? = null,
    val markings: List<ProductTier>? = null
) : ClipInfo
