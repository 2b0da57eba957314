package de.ixviren.player.core.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so subclasses are encoded polymorphically; every new subclass must also
 * be marked serializable.
 */
@Serializable
sealed class ContentResource {

    /**
     * ageRating has no default, so decoded input must include it even when null; fields with
     * defaults may be absent. Each onDemandContentResources entry is this same type and follows
     * these rules.
     */
    @Serializable
    @Keep
    data class LiveOdcContentResource(
        override val videoId: String,
        override val externalTrackingId: String,
        override val infOnlineCode: String,
        override val contentType: ContentType,
        override val posterImage: String,
        override val features: List<String>? = null,
        val requiredSubscription: RequiredSubscription,
        val title: String,
        val tvShowId: String,
        val streamQuality: StreamingQuality,
        val brandLogoUrl: String,
        val brandName: String,
        val onDemandContentResources: List<LiveOdcContentResource>,
        val stillImage: String? = null,
        override val vibrantColor: String? = null,
        override val duration: Int? = null,
        val subtitle: String? = null,
        val episodeNumber: Int? = null,
        val seasonNumber: Int? = null,
        val titleImage: String? = null,
        val seriesTitle: String? = null,
        // Falls back to the video id when no separate asset id is given
        override val assetId: String = videoId,
        override val ageRating: Int?,
        override val ageRatingDescriptors: List<String>? = null,
        override val canonicalUrl: String? = null,
        val hasProductPlacement: Boolean? = null,
        val eventId: String,
        val channelId: String,
        val startTime: Long,
        val endTime: Long,
    ) : ContentResource()
}
