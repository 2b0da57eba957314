package de.ixviren.player.core.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

// Serializable content resources; InteractiveContentResource describes interactive content
// with its properties and defaults.
@Serializable
sealed class ContentResource {
    @Keep
    @Serializable
    data class InteractiveContentResource(
        override val videoId: String,
        override val externalTrackingId: String,
        override val infOnlineCode: String,
        override val contentType: ContentType,
        val title: String,
        val subtitle: String? = null,
        override val vibrantColor: String? = null,
        override val posterImage: String? = null,
        override val features: List<String>? = null,
        override val duration: Int? = null,
        override val assetId: String = videoId,
        override val ageRating: Int? = 0,
        override val ageRatingDescriptors: List<String>? = null,
        override val canonicalUrl: String? = null,
    ) : ContentResource()
}
