/*
 * Parcelable data model for a brand, holding its titles, images, streams, colors, markings and
 * live program details. Computed accessors derive the main title and a live VasId from the stream
 * list, looked up by quality.
 */
package de.renmezo.pluggable.core.apollo.brand

import android.os.Parcelable
import androidx.annotation.Keep
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.Title2
import epg.model.EpgEntry
import kotlinx.parcelize.Parcelize
import app.model2.AudioStream
import app.model2.MediaExtra
import app.model2.OfferType
import app.model2.ProductTier
import app.model2.Stream
import stream.defaultStreamQuality
import stream.findStreamByQuality
import app.teaser2.VasId

/**
 * Parcelize generates the Parcelable code from the constructor properties, so every added property
 * must itself be parcelable.
 */
@Parcelize
@Keep
data class Brand(
        override val id: String,
        override val titles: List<Title2>? = null,
        override val images: List<Image>? = null,
        val isBookmarked: Boolean? = null,
        val hasVodContent: Boolean = false,
        val channelId: String,
        val liveAgofCode: String? = null,
        val vibrantColor: String? = null,
        val darkVibrantColor: String? = null,
        val streams: List<Stream>? = null,
        val path: String? = null,
        val markings: List<ProductTier>? = null,
        val brandMarkings: List<OfferType>? = null,
        val gracenoteId: String? = null,
        val logoOpacityPercentage: Int? = null,
        val externalLiveStream: ExternalLiveStream? = null,
        val currentEpgEntry: EpgEntry? = null,
        val isRadio: Boolean = false,
        val audioStreamUrl: List<AudioStream>? = null
): Parcelable, MediaExtra {

    /**
     * Takes the first title of type MAIN; null when titles is null or none matches.
     */
    val mainTitle: String?
        get() = titles?.firstOrNull { title -> title.type == Title2.TitleType.MAIN }?.text

    /**
     * Recomputed on every read from defaultStreamQuality(); nothing is cached.
     */
    val liveVasId: VasId?
        get() = liveVasIdWithQuality(defaultStreamQuality())

    /**
     * Yields null if streams is null, no stream matches the quality, or the matched stream's id is
     * null; otherwise wraps that id with VasId.ofLive.
     */
    fun liveVasIdWithQuality(quality: StreamQuality): VasId? = streams
            ?.findStreamByQuality(quality)?.id?.let { VasId.ofLive(it) }

    /**
     * Only checks that a matching stream exists, so it can be true while liveVasIdWithQuality
     * returns null for an id-less stream.
     */
    fun containsStreamQuality(quality: StreamQuality): Boolean =
            streams?.findStreamByQuality(quality) != null
}
