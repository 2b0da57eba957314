/*
 * Models a media clip as a Parcelable data class that plugs into the shared Media interface. Apart
 * from id, every field is nullable, so callers must handle clips with missing metadata. Brands,
 * genres, images, titles and the age rating satisfy Media directly.
 */
package de.renmezo.pluggable.core.apollo

import LicenseTypes.Feature
import LicenseTypes.Marking

import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.data.ChannelId

import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
data class Clip(
    override val id: String,
    val cmsId: String?,
    override val brands: List<Brand>?,
    val broadcastDate: Date?,
    val descriptions: List<Text>?,
    val extras: List<Metadata>?,
    val features: List<Feature>?,
    override val genres: List<Genre>?,
    override val images: List<Image>?,
    val meta: Meta?,
    val premiumTags: List<Text>?,
    val productionCompanies: List<String>?,
    val productionCountries: List<String>?,
    val productionYear: String?,
    val similarContents: List<SimilarContent>?,
    override val titles: List<Text>?,
    val availabilityEnds: Date?,
    override val ageRating: AgeRating?,
    val tracking: Tracking?,
    val markings: List<Marking>?,
    val isBookmarked: Boolean?,
    val duration: Long?,
    val channelId: ChannelId?,
    val video: Video?,
) : Media {
    /**
     * Display titles come from descriptions rather than titles, so this is null whenever
     * descriptions is null.
     */
    override val displayTitles: List<Text>?
        get() = descriptions
}
