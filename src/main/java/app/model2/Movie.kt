/*
 * Holds one movie's catalogue, playback and tracking data as an Asset and Playable that can be
 * passed between Android components as a Parcelable. Only id is required, and every other property
 * defaults to null, so partial records can be built. mediaItem exposes the same value as video.
 */
package app.model2

import android.os.Parcelable
import app.teaser2.WatchNextMovie
import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.data.ChannelId
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and restores every primary-constructor property, so any new property must have
 * a type it can parcel. The data class equals, hashCode and copy cover all of these properties.
 */
@Parcelize
data class Movie(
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
    val copyrights: List<String>? = null,
    val duration: Long? = null,
    override val video: Video? = null,
    val channelId: ChannelId? = null,
    val resumePosition: Long? = null,
    val licenseTypes: List<VodType>? = null,
    val watchNextMovie: WatchNextMovie? = null,
    val trailer: Episode?  = null,
    val path: String? = null,
    val languages: List<String>? = null,
    val productPlacement: Boolean? = null,
    val keywords: List<String>? = null,
    val isDownloadable: Boolean? = null

) : Asset, Playable, Parcelable {
    // This getter has no backing field, so it is neither parcelled nor compared in equals. It is
    // null whenever video is null.
    val mediaItem: Video? get() = this.video
}
