/*
 * Carries a compilation's catalogue data as an Asset, overriding the shared fields and adding its
 * own, such as trailer, item count, watch-next entry and licence types. Only id is required, so
 * code reading any other field must handle null.
 */
package app.model2

import android.os.Parcelable
import app.teaser2.WatchNextCompilation
import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.brand.Brand
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary constructor, so every property here is
 * written to and read from the Parcel, and each new constructor property must have a type
 * Parcelize can handle. Being a data class, equality and copy() compare and copy all of these
 * properties.
 */
@Parcelize
data class Compilation(
    override val id: String,
    override val cmsId: String? = null,
    override val brands: List<Brand>? = null,
    override val broadcastDate: Date? = null,
    override val descriptions: List<Title2>? = null,
    override val extras: List<MediaExtra>? = null,
    override val features: List<ContentBadge>? = null,
    override val genres: List<Genre>? = null,
    override val images: List<Image>? = null,
    override val meta: Meta? = null,
    override val premiumTags: List<Title2>? = null,
    override val productionCompanies: List<String>? = null,
    override val productionCountries: List<String>? = null,
    override val productionYear: String? = null,
    override val similarContents: List<SimilarContent>? = null,
    override val titles: List<Title2>? = null,
    override val availabilityEnds: Date? = null,
    override val ageRating: AgeRating? = null,
    override val tracking: Tracking? = null,
    override val markings: List<ProductTier>? = null,
    override val isBookmarked: Boolean? = null,
    val trailer: Episode? = null,
    val numberOfItems: Int? = null,
    val path: String? = null,
    val copyrights: List<String>? = null,
    val watchNext: WatchNextCompilation? = null,
    val licenseTypes: List<VodType>? = null,
    val keywords: List<String>? = null,
    val languages: List<String>? = null
) : Asset, Parcelable
