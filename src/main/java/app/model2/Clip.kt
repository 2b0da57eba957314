/*
 * Clip is a Parcelable data record for one clip. It holds identity, catalogue text, images,
 * rating, dates, tier markings and playback data, and every field except id is nullable. By
 * implementing ClipInfo, and through it MediaExtra, a Clip can be passed wherever that shared view
 * is expected.
 */
package app.model2

import android.os.Parcelable
import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.data.ChannelId
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel write and read code from the constructor properties in their
 * declared order. Each property type must therefore be one that Parcelize can write.
 */
@Parcelize
data class Clip(
    override val id: String,
    val cmsId: String?,
    override val brands: List<Brand>?,
    val broadcastDate: Date?,
    override val descriptions: List<Title2>?,
    val extras: List<MediaExtra>?,
    val features: List<ContentBadge>?,
    override val genres: List<Genre>?,
    override val images: List<Image>?,
    val meta: Meta?,
    val premiumTags: List<Title2>?,
    val productionCompanies: List<String>?,
    val productionCountries: List<String>?,
    val productionYear: String?,
    val similarContents: List<SimilarContent>?,
    override val titles: List<Title2>?,
    val availabilityEnds: Date?,
    override val ageRating: AgeRating?,
    val tracking: Tracking?,
    val markings: List<ProductTier>?,
    val isBookmarked: Boolean?,
    val duration: Long?,
    val channelId: ChannelId?,
    val video: Video?) : ClipInfo, Parcelable
