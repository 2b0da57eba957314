/*
 * Models the two kinds of content the player can load, a live broadcast tied to a channel and a
 * start and end time, or interactive content, as serializable data classes under one sealed
 * parent.
 */
package de.ixviren.player.core.models

import androidx.annotation.Keep
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed and serializable, the parent gets a polymorphic serializer limited to the two
 * nested subclasses, chosen by a class discriminator in the payload.
 */
@Serializable
sealed class ContentResource {
    @Serializable
    @Keep
    data class LiveContentResource @OptIn(ExperimentalSerializationApi::class) constructor(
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
        val stillImage: String? = null,
        val vibrantColor: String? = null,
        val duration: Int? = null,
        val subtitle: String? = null,
        // Falls back to the video id when the payload has no asset id
        @EncodeDefault val assetId: String = videoId,
        val ageRating: Int? = 0,
        val ageRatingDescriptors: List<String>? = null,
        val canonicalUrl: String? = null,
        val channelId: String,
        val startTime: Long,
        val endTime: Long,
    ) : ContentResource()

    /**
     * The JSON keys id, primaryColor and poster map to videoId, vibrantColor and posterImage; an
     * absent ageRating decodes as 0.
     */
    @Serializable
    @Keep
    data class InteractiveContentResource(
        @SerialName("id") val videoId: String,
        val externalTrackingId: String,
        val infOnlineCode: String,
        val contentType: ContentType,
        val title: String,
        val subtitle: String? = null,
        @SerialName("primaryColor") val vibrantColor: String? = null,
        @SerialName("poster") val posterImage: String? = null,
        val features: List<String>? = null,
        val duration: Int? = null,
        val assetId: String = videoId,
        val ageRating: Int? = 0,
        val ageRatingDescriptors: List<String>? = null,
        val canonicalUrl: String? = null,
    ) : ContentResource()
}
