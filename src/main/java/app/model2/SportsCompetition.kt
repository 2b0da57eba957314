/*
 * Describes a sports competition as an Asset, carrying the shared asset properties plus its own
 * title, keywords and list of sports. Only id must be given; every other property defaults to
 * null, so an instance can be built from partial data.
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
 * The Parcelize plugin generates the Parcelable code from the primary constructor, so each
 * property type must be one it can write to a Parcel; the generated equals and copy likewise cover
 * every property, lists and dates included.
 */
@Parcelize
data class SportsCompetition(
    override val id: String,
    override val titles: List<Title>? = null,
    override val isBookmarked: Boolean? = null,
    override val images: List<Image>? = null,
    override val brands: List<Brand>? = null,
    override val descriptions: List<Title>? = null,
    val title: String? = null,
    val keywords: List<String>? = null,
    override val cmsId: String? = null,
    override val broadcastDate: Date? = null,
    override val extras: List<MediaExtra>? = null,
    override val features: List<ContentBadge>? = null,
    override val genres: List<Genre>? = null,
    override val meta: Meta? = null,
    override val premiumTags: List<Title>? = null,
    override val productionCompanies: List<String>? = null,
    override val productionCountries: List<String>? = null,
    override val productionYear: String? = null,
    override val similarContents: List<SimilarContent>? = null,
    override val availabilityEnds: Date? = null,
    override val ageRating: AgeRating? = null,
    override val tracking: Tracking? = null,
    override val markings: List<ProductTier>? = null,
    val sports: List<Sport>? = null
) : Asset, Parcelable
