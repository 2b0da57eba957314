/*
 * Holds the data for one trailer clip as an immutable value that implements ContentItem and can be
 * written to a Parcel, so it can pass between Android components.
 */
package app.model2

import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.brand.Brand
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Only id, parent and title must be passed; every other property defaults to null except type,
 * which defaults to TRAILER. Parcelize generates the Parcel code from the constructor properties,
 * so any added property needs a type that Parcelize can write.
 */
@Parcelize
data class Trailer(
    override val id: String,
    override val images: List<Image>? = null,
    override val parent: ClipInfo?,
    override val title: Title2,
    override val tracking: Tracking? = null,
    override val type: ClipType = ClipType.TRAILER,
    override val video: Video? = null,
    override val ageRating: AgeRating? = null,
    override val titles: List<Title2>? = null,
    val isBookmarked: Boolean? = null,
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
    val markings: List<ProductTier>? = null,
    val description: String? = null,
    val endsAt: Date? = null
) : ContentItem
