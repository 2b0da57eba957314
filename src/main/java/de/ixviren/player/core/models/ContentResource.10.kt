/*
 * Models two kinds of live content as serializable variants of one sealed type: a plain live
 * broadcast, and a live entry that also carries a nested list of on-demand entries. Both variants
 * share channel, subscription, quality and start/end time fields.
 */
package de.ixviren.player.core.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Being sealed, a when over ContentResource is exhaustive with these two subclasses, and
 * kotlinx.serialization handles polymorphic encoding through a class discriminator.
 */
@Serializable
sealed class ContentResource {

    /**
     * Not a data class, so equality is by reference and no copy exists. Absent optional keys
     * decode as null, and assetId falls back to id.
     */
    @Keep
    @Serializable
    class LiveContentResource(
        val id: String,
        val externalTrackingId: String,
        val infOnlineCode: String,
        val contentType: ContentType,
        val poster: String,
        val features: List<String>? = null,
        val requiredSubscription: RequiredSubscription,
        val title: String,
        val tvShowId: String,
        val highestStreamQualityProvided: StreamingQuality,
        val brandLogo: String,
        val brandName: String,
        val stillImage: String? = null,
        val primaryColor: String? = null,
        val duration: Int? = null,
        val subtitle: String? = null,
        val assetId: String = id,
        val ageRating: Int? = null,
        val ageRatingDescriptors: List<String>? = null,
        val canonicalUrl: String? = null,
        val channelId: String,
        val startTime: Long,
        val endTime: Long
    ) : ContentResource()

    /**
     * ageRating is nullable but has no default, so its key must appear when decoding.
     * onDemandContentResources has no default either, though it may be empty.
     */
    @Keep
    @Serializable
    data class LiveOdcContentResource(
        val videoId: String,
        val externalTrackingId: String,
        val infOnlineCode: String,
        val contentType: ContentType,
        val posterImage: String,
        val features: List<String>? = null,
        val requiredSubscription: RequiredSubscription,
        val title: String,
        val tvShowId: String,
        val streamQuality: StreamingQuality,
        val brandLogoUrl: String,
        val brandName: String,
        val onDemandContentResources: List<LiveOdcContentResource>,

        val stillImage: String? = null,
        val vibrantColor: String? = null,
        val duration: Int? = null,
        val subtitle: String? = null,
        val episodeNumber: Int? = null,
        val seasonNumber: Int? = null,
        val titleImage: String? = null,
        val seriesTitle: String? = null,
        val assetId: String = videoId,
        val ageRating: Int?,
        val ageRatingDescriptors: List<String>? = null,
        val canonicalUrl: String? = null,
        val hasProductPlacement: Boolean? = null,
        val eventId: String,
        val channelId: String,
        val startTime: Long,
        val endTime: Long
    ) : ContentResource()
}
