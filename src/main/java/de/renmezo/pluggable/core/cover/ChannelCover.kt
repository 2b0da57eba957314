/*
 * A parcelable data class describing a channel as a DetailsCover. It carries live streams, radio
 * audio streams, the current EPG entry and a playing flag alongside the shared cover fields. Only
 * id and contentType are required; every other field defaults to null or false. Equality of
 * contents and the Int colours are taken from the inherited implementations.
 */
package de.renmezo.pluggable.core.cover

import androidx.annotation.Keep
import de.renmezo.pluggable.core.apollo.AgeRating
import app.model2.AudioStream
import app.model2.Stream
import app.model2.Tracking
import app.model2.VodType
import app.teaser2.PlaybackMetadata
import epg.model.EpgEntry
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from the primary constructor properties, so isBookmarked, being
 * a var, travels with whatever value it holds when written.
 */
@Parcelize
@Keep
data class ChannelCover(
    override val id: String,
    override val texts: List<CoverText>? = null,
    override val vibrantColor: String? = null,
    override val darkVibrantColor: String? = null,
    override val images: List<CoverImage>? = null,
    override val brands: List<CoverBrand>? = null,
    override val genres: List<String>? = null,
    override val contentType: ContentType,
    override val licenseTypes: List<VodType>? = null,
    override val tracking: Tracking? = null,
    override val isPremium: Boolean = false,
    override val isHD: Boolean = false,
    override val isPreview: Boolean = false,
    override val isWithAds: Boolean = false,
    val hasVodContent: Boolean? = null,
    val liveAgofCode: String? = null,
    val streams: List<Stream>? = null,
    val path: String? = null,
    val currentEpgEntry: EpgEntry? = null,
    val isRadio: Boolean = false,
    val audioStreams: List<AudioStream>? = null,
    val isPlaying: Boolean = false,
    override val keywords: List<String>? = null,
    override val countries: List<String>? = null,
    override val years: String? = null,
    override val ageRating: AgeRating? = null,
    override val copyrights: List<String>? = null,
    override var isBookmarked: Boolean = false,
    override val playableContent: PlayableCover? = null,
    override val watchNext: PlaybackMetadata? = null
) : DetailsCover {
    /**
     * A body property, so it is outside data-class equals and copy; it is always null.
     */
    @IgnoredOnParcel
    override val trailer: EpisodeCover? = null
    /**
     * Content equality is left to the Cover default.
     */
    override fun areContentsTheSame(cover: Cover) = super.areContentsTheSame(cover)

    /**
     * A getter with no backing field, recomputed by the inherited code on each read.
     */
    override val darkVibrantColorInt: Int
        get() = super.darkVibrantColorInt

    /**
     * Like darkVibrantColorInt, this is not stored in the Parcel or compared by equals.
     */
    override val vibrantColorInt: Int
        get() = super.vibrantColorInt
}
