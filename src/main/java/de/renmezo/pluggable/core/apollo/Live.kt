/*
 * Models a live broadcast entry as a Media item that Android can pass between components as a
 * Parcelable. Only id, startTime and endTime have no default, and the two times may still be null;
 * every other field defaults to null.
 */
package de.renmezo.pluggable.core.apollo

import LicenseTypes.Feature
import LicenseTypes.Marking
import LicenseTypes.StreamMarking
import de.renmezo.pluggable.core.apollo.brand.Brand
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so each property type
 * must be one that Parcelize can write.
 */
@Parcelize
data class Live(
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
    override val premiumTags: List<Text>? = null,
    val productionCompanies: List<String>? = null,
    val productionCountries: List<String>? = null,
    val productionYear: String? = null,
    val similarContents: List<SimilarContent>? = null,
    override val titles: List<Text>? = null,
    val availabilityEnds: Date? = null,
    override val ageRating: AgeRating? = null,
    override val tracking: Tracking? = null,
    override val markings: List<Marking>? = null,
    val isBookmarked: Boolean? = null,
    val streamMarkings: List<StreamMarking>? = null,
    val startTime: Date?,
    val endTime: Date?,
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null,
    val subtitle: String? = null
) : Media {

    /**
     * Media's display titles come from descriptions rather than titles, and are null whenever
     * descriptions is null.
     */
    override val displayTitles: List<Text>?
        get() = descriptions
}
