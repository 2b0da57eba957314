/*
 * Builds a parcelable media value where every constructor parameter has a default, so a
 * no-argument call yields the fixed id string with all other properties null. Properties marked
 * override fulfil MediaWithParent and its supertypes, while the rest exist only on this class.
 */
package app.model2

import android.os.Parcelable
import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title
import de.renmezo.pluggable.core.apollo.brand.Brand
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelize writes and reads each primary-constructor property, so any field added here must be of
 * a type it can parcel.
 */
@Parcelize
data class EmptyMedia(
    override val id: String = "Empty media id",
    val cmsId: String? = null,
    override val brands: List<Brand>? = null,
    val broadcastDate: Date? = null,
    override val descriptions: List<Title>? = null,
    val extras: List<MediaExtra>? = null,
    val features: List<ContentBadge>? = null,
    override val genres: List<Genre>? = null,
    override val images: List<Image>? = null,
    val meta: Meta? = null,
    val premiumTags: List<Title>? = null,
    val productionCompanies: List<String>? = null,
    val productionCountries: List<String>? = null,
    val productionYear: String? = null,
    val similarContents: List<SimilarContent>? = null,
    override val titles: List<Title>? = null,
    val availabilityEnds: Date? = null,
    override val ageRating: AgeRating? = null,
    val tracking: Tracking? = null,
    val markings: List<ProductTier>? = null,
    override val duration: Long? = null,
    override val parentId: String? = null,
    val isBookmarked: Boolean? = null
) : MediaWithParent, Parcelable
