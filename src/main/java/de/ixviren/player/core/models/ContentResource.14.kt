package de.ixviren.player.core.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
sealed class ContentResource {

    // Movie asset with playback, branding and rating data; overrides the base class's accessors.
    @Serializable
    @Keep
    data class MovieContentResource(
        override val assetId: String,
        override val videoId: String,
        override val contentType: ContentType,
        override val ageRating: Int?,
        override val externalTrackingId: String,
        override val infOnlineCode: String,
        override val vibrantColor: String? = null,
        override val posterImage: String? = null,
        override val duration: Int? = null,
        override val features: List<String>? = null,
        val brandLogoUrl: String? = null,
        val episodeId: String,
        val tvShowId: String,
        val genres: List<String>? = emptyList(),
        val actors: List<String>? = emptyList(),
        val title: String? = null,
        val titleImage: String? = null,
        val brandName: String? = null,
        val hasProductPlacement: Boolean? = null,
        val playbackStartPosition: Int? = null,
        override val ageRatingDescriptors: List<String>? = null,
        override val canonicalUrl: String? = null
    ) : ContentResource()

}
