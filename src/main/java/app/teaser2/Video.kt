/*
 * Holds one video's metadata as an immutable value, with hand-written equals, hashCode, copy and
 * toString shaped like a data class. The constructor accepts episode and recommendations, but
 * equals, hashCode and toString never read them. As a result, two videos that differ only there
 * compare equal and print the same. equals and hashCode cover the same twenty-two constructor
 * properties, so equal videos always hash alike. Private properties such as description, channelId
 * and shareUrl cannot be read by callers, yet they still take part in equality and printing.
 */
package app.teaser2

import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.data.ChannelId
import app.model2.Episode
import app.model2.Marker
import java.util.Date

/**
 * Every parameter but id has a default, so callers can build a video from any subset of fields.
 */
@Suppress("LongParameterList")
class Video(
    val id: VasId,
    private val subtype: String? = null,
    val title: String? = null,
    private val description: String? = null,

    val tvShowId: TvShowId? = null,
    val tvShowTitle: String? = null,

    private val channelId: ChannelId? = null,
    val brand: String? = null,
    val brandLogoUrl: String? = null,
    val productPlacement: Boolean? = null,

    val ageRating: AgeRating? = null,

    val markers: List<Marker>? = null,
    val duration: Long? = null,
    private val createdAt: Date? = null,

    val images: List<Image2> = emptyList(),

    val genres: List<String> = emptyList(),

    // episode and recommendations are accepted but not stored
    episode: Episode? = null,

    recommendations: Recommendations? = null,
    val tracking: JalveRixMetadata? = null,

    private val shareUrl: String? = null,

    private val availabilityEndsAt: Date? = null,

    val metadataImages: List<MetadataImage>? = emptyList(),
    private val cmsId: String? = null,
    private val classIdentifier: String? = null
) {
    /**
     * Fixed once at construction from ageRating. It is left out of equals, hashCode and toString,
     * which already cover ageRating itself.
     */
    private val hasAgeRating = ageRating != null

    /**
     * Returns false at the first property that differs. Lists compare element by element in order,
     * so genres ["a","b"] and ["b","a"] make two videos unequal even with the same id. Dates
     * compare by their millisecond value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Video) return false

        if (id != other.id) return false
        if (subtype != other.subtype) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (tvShowId != other.tvShowId) return false
        if (tvShowTitle != other.tvShowTitle) return false
        if (channelId != other.channelId) return false
        if (brand != other.brand) return false
        if (brandLogoUrl != other.brandLogoUrl) return false
        if (productPlacement != other.productPlacement) return false
        if (ageRating != other.ageRating) return false
        if (markers != other.markers) return false
        if (duration != other.duration) return false
        if (createdAt != other.createdAt) return false
        if (images != other.images) return false
        if (genres != other.genres) return false
        if (tracking != other.tracking) return false
        if (shareUrl != other.shareUrl) return false
        if (availabilityEndsAt != other.availabilityEndsAt) return false
        if (metadataImages != other.metadataImages) return false
        if (cmsId != other.cmsId) return false
        if (classIdentifier != other.classIdentifier) return false

        return true
    }

    /**
     * Folds each property into a running value with multiplier 31, and a null property adds 0. For
     * example, with a null subtype, result r becomes 31*r + 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (subtype?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (tvShowId?.hashCode() ?: 0)
        result = 31 * result + (tvShowTitle?.hashCode() ?: 0)
        result = 31 * result + (channelId?.hashCode() ?: 0)
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (brandLogoUrl?.hashCode() ?: 0)
        result = 31 * result + (productPlacement?.hashCode() ?: 0)
        result = 31 * result + (ageRating?.hashCode() ?: 0)
        result = 31 * result + (markers?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        // images and genres are non-nullable, so they are hashed directly without the zero
        // fallback.
        result = 31 * result + images.hashCode()
        result = 31 * result + genres.hashCode()
        // episode and recommendations always contribute 0
        result = 31 * result
        // Any property hashed here must also be compared in equals; otherwise two equal videos
        // could hash differently.
        result = 31 * result
        result = 31 * result + (tracking?.hashCode() ?: 0)
        result = 31 * result + (shareUrl?.hashCode() ?: 0)
        result = 31 * result + (availabilityEndsAt?.hashCode() ?: 0)
        result = 31 * result + (metadataImages?.hashCode() ?: 0)
        result = 31 * result + (cmsId?.hashCode() ?: 0)
        result = 31 * result + (classIdentifier?.hashCode() ?: 0)
        return result
    }

    /**
     * Like a data-class copy, it keeps every stored value unless overridden. This is the only way
     * to change the private properties. episode and recommendations default to null because there
     * is nothing stored to carry over, and values passed for them are discarded again by the
     * constructor.
     */
    fun copy(
        id: VasId = this.id,
        subtype: String? = this.subtype,
        title: String? = this.title,
        description: String? = this.description,
        tvShowId: TvShowId? = this.tvShowId,
        tvShowTitle: String? = this.tvShowTitle,
        channelId: ChannelId? = this.channelId,
        brand: String? = this.brand,
        brandLogoUrl: String? = this.brandLogoUrl,
        productPlacement: Boolean? = this.productPlacement,
        ageRating: AgeRating? = this.ageRating,
        markers: List<Marker>? = this.markers,
        duration: Long? = this.duration,
        createdAt: Date? = this.createdAt,
        images: List<Image2> = this.images,
        genres: List<String> = this.genres,
        episode: Episode? = null,
        recommendations: Recommendations? = null,
        tracking: JalveRixMetadata? = this.tracking,
        shareUrl: String? = this.shareUrl,
        availabilityEndsAt: Date? = this.availabilityEndsAt,
        metadataImages: List<MetadataImage>? = this.metadataImages,
        cmsId: String? = this.cmsId,
        classIdentifier: String? = this.classIdentifier
    ): Video = Video(
        id = id,
        subtype = subtype,
        title = title,
        description = description,
        tvShowId = tvShowId,
        tvShowTitle = tvShowTitle,
        channelId = channelId,
        brand = brand,
        brandLogoUrl = brandLogoUrl,
        productPlacement = productPlacement,
        ageRating = ageRating,
        markers = markers,
        duration = duration,
        createdAt = createdAt,
        images = images,
        genres = genres,
        episode = episode,
        recommendations = recommendations,
        tracking = tracking,
        shareUrl = shareUrl,
        availabilityEndsAt = availabilityEndsAt,
        metadataImages = metadataImages,
        cmsId = cmsId,
        classIdentifier = classIdentifier
    )

    /**
     * Prints private fields too, and writes episode=null and recommendations=null literally
     * whatever was passed in.
     */
    override fun toString(): String {
        return "Video(id=$id, subtype=$subtype, title=$title, description=$description, tvShowId=$tvShowId, tvShowTitle=$tvShowTitle, channelId=$channelId, brand=$brand, brandLogoUrl=$brandLogoUrl, productPlacement=$productPlacement, ageRating=$ageRating, markers=$markers, duration=$duration, createdAt=$createdAt, images=$images, genres=$genres, episode=null, recommendations=null, tracking=$tracking, shareUrl=$shareUrl, availabilityEndsAt=$availabilityEndsAt, metadataImages=$metadataImages, cmsId=$cmsId, classIdentifier=$classIdentifier)"
    }

    /**
     * Empty, so that other code can declare extension functions on Video.Companion.
     */
    companion object

}
