/*
 * Holds one compilation of media as an immutable, parcelable data class: its overridden fields
 * fulfil the shared Media interface, while the rest carry compilation-specific details such as the
 * trailer, item count and watch-next data.
 */
package de.renmezo.pluggable.core.apollo

import LicenseTypes.Feature
import LicenseTypes.LicenseType
import LicenseTypes.Marking
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.data.WatchNextCompilation
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so any property added
 * here needs a type Parcelize can write; only id is required, every other value defaults to null,
 * and equals, hashCode and copy use all of them.
 */
@Parcelize
data class Compilation(
    override val id: String,
    val cmsId: String? = null,
    override val brands: List<Brand>? = null,
    val broadcastDate: Date? = null,
    override val descriptions: List<Text>? = null,
    val extras: List<Metadata>? = null,
    val features: List<Feature>? = null,
    override val genres: List<Genre>? = null,
    override val images: List<Image>? = null,
    val meta: Meta? = null,
    override val premiumTags: List<Text>? = null,
    val productionCompanies: List<String>? = null,
    override val productionCountries: List<String>? = null,
    override val productionYear: String? = null,
    val similarContents: List<SimilarContent>?  = null,
    override val titles: List<Text>? = null,
    val availabilityEnds: Date? = null,
    override val ageRating: AgeRating? = null,
    override val tracking: Tracking? = null,
    override val markings: List<LicenseTypes.Marking>? = null,
    override val isBookmarked: Boolean? = null,
    val trailer: Episode? = null,
    val numberOfItems: Int? = null,
    val path: String? = null,
    val copyrights: List<String>? = null,
    val watchNext: WatchNextCompilation? = null,
    val licenseTypes: List<LicenseType>? = null,
    val keywords: List<String>? = null,
    val languages: List<String>? = null
) : Media
