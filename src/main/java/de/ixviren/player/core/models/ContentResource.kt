package de.ixviren.player.core.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ContentResource {
    abstract val ageRating: Int?
    abstract val ageRatingDescriptors: List<String>?
    abstract val assetId: String
    abstract val canonicalUrl: String?
    abstract val contentType: ContentType
    abstract val duration: Int?
    abstract val externalTrackingId: String
    abstract val features: List<String>?
    abstract val infOnlineCode: String
    abstract val posterImage: String?
    abstract val vibrantColor: String?
    abstract val videoId: String

    @Keep
    @Serializable
    data class CompilationItemContentResource(
        override val assetId: String,
        override val videoId: String,
        override val contentType: ContentType,
        override val ageRating: Int?,
        override val externalTrackingId: String,
        override val infOnlineCode: String,
        override val posterImage: String? = null,
        override val vibrantColor: String? = null,
        override val duration: Int? = null,
        override val features: List<String>? = null,
        val parentCompilationId: String? = null,
        val parentCompilationTitle: String? = null,
        val compilationTitle: String? = null,
        val title: String? = null,
        val parentCompilationTitleImage: String? = null,
        val stillImage: String? = null,
        val brandLogoUrl: String? = null,
        val brandName: String? = null,
        val genres: List<String>? = emptyList(),
        val hasProductPlacement: Boolean? = null,
        val playbackStartPosition: Int? = null,
        val nextCompilationItemId: String? = null,
        override val ageRatingDescriptors: List<String>? = null,
        override val canonicalUrl: String? = null,
    ) : ContentResource()

    @Keep
    @Serializable
    enum class StreamingQuality {
        // Only these wire names decode, so any other value fails. Renaming HD or SD leaves the
        // JSON unchanged.
        @SerialName("HIGH_DEFINITION")
        HD,

        @SerialName("STANDARD_DEFINITION")
        SD
    }
}
