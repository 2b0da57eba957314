package de.ixviren.player.core.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so kotlinx.serialization encodes each subclass polymorphically, with a
 * class discriminator naming the concrete type. In LiveContentResource, an omitted assetId falls
 * back to videoId, and an omitted ageRating becomes 0 rather than null.
 */
@Serializable
sealed class ContentResource {

    /**
     * Properties of a live video resource.
     */
    @Serializable
    @Keep
    data class LiveContentResource(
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
        val stillImage: String? = null,
        override val vibrantColor: String? = null,
        override val duration: Int? = null,
        val subtitle: String? = null,
        override val assetId: String = videoId,
        override val ageRating: Int? = 0,
        override val ageRatingDescriptors: List<String>? = null,
        override val canonicalUrl: String? = null,
        /**
         * Channel id of the live stream.
         */
        val channelId: String,
        /**
         * Start time of the live stream.
         */
        val startTime: Long,
        /**
         * End time of the live stream.
         */
        val endTime: Long,
    ) : ContentResource()

}
