/*
 * Holds one sports competition as a parcelable Media item, mostly nullable lists and values that
 * callers read through the Media overrides or directly.
 */
package de.renmezo.pluggable.core.apollo

import LicenseTypes.Feature
import LicenseTypes.Marking
import de.renmezo.pluggable.core.apollo.brand.Brand
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties. Only id is required, and every
 * other field defaults to null, so null here means the value was not supplied.
 */
@Parcelize
data class SportsCompetition(
    override val id: String,
    override val titles: List<Text>? = null,
    val isBookmarked: Boolean? = null,
    override val images: List<Image>? = null,
    override val brands: List<Brand>? = null,
    val descriptions: List<Text>? = null,
    val title: String? = null,
    val keywords: List<String>? = null,
    val cmsId: String? = null,
    val broadcastDate: Date? = null,
    val extras: List<Metadata>? = null,
    val features: List<Feature>? = null,
    override val genres: List<Genre>? = null,
    val meta: Meta? = null,
    val premiumTags: List<Text>? = null,
    val productionCompanies: List<String>? = null,
    val productionCountries: List<String>? = null,
    val productionYear: String? = null,
    val similarContents: List<SimilarContent>? = null,
    val availabilityEnds: Date? = null,
    override val ageRating: AgeRating? = null,
    val tracking: Tracking? = null,
    override val markings: List<Marking>? = null,
    val sports: List<Sport>? = null
): Media {
    /**
     * Media's display titles come from descriptions, not from titles or title, so this is null
     * whenever descriptions is null.
     */
    override val displayTitles: List<Text>?
        get() = descriptions
}
