package app.model2

import app.teaser2.WatchNextEpisode
import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.data.ChannelId
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * API representation of the Series type
 */
@Parcelize
data class Series(
    override val id: String,
    override val cmsId: String? = null,
    override val brands: List<Brand>? = null,
    override val broadcastDate: Date? = null,
    override val descriptions: List<Title>? = null,
    override val extras: List<MediaExtra>? = null,
    override val features: List<ContentBadge>? = null,
    override val genres: List<Genre>? = null,
    override val images: List<Image>? = null,
    override val meta: Meta? = null,
    override val premiumTags: List<Title>? = null,
    override val productionCompanies: List<String>? = null,
    override val productionCountries: List<String>? = null,
    override val productionYear: String? = null,
    override val similarContents: List<SimilarContent>? = null,
    override val titles: List<Title>? = null,
    override val availabilityEnds: Date? = null,
    override val ageRating: AgeRating? = null,
    override val tracking: Tracking? = null,
    override val markings: List<ProductTier>? = null,
    override val isBookmarked: Boolean? = null,
    val channelId: ChannelId? = null,
    val numberOfSeasons: Int? = null,
    val copyrights: List<String>? = null,
    val copyright: String? = null,
    var seasons: List<Season?> = listOf(),
    var avodSeasons: List<Season?> = listOf(),
    var svodSeasons: List<Season?> = listOf(),
    var trailer: Episode? = null,
    var recommended: List<Series>? = null,
    val watchNextEpisode: WatchNextEpisode? = null,
    val licenseTypes: List<VodType>? = null,
    val keywords: List<String>? = null,
    val path: String? = null,
    val languages: List<String>? = null,
    val productPlacement: Boolean? = null
) : Asset
