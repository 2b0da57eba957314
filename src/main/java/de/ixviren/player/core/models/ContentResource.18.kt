package de.ixviren.player.core.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

// SportsMatchContentResource: a serializable data holder for sports match content with its fields and overrides.
@Serializable
abstract class ContentResource {

    @Serializable
    @Keep
    data class SportsMatchContentResource(
        override val assetId: String,
        override val videoId: String,
        override val contentType: ContentType,
        override val ageRating: Int?,
        override val externalTrackingId: String,
        override val infOnlineCode: String,
        override val posterImage: String? = null,
        override val duration: Int? = null,
        override val vibrantColor: String? = null,
        override val features: List<String>? = null,
        val sportsMatchTitle: String?,
        val sportsCompetitionTitle: String? = null,
        val genres: List<String> = listOf(),
        val licenseType: List<String> = listOf(),
        val titleImage: String? = null,
        val brandLogoUrl: String? = null,
        val brandName: String? = null,

        val playbackStartPosition: Int? = null,
        val tvShowId: String? = null,
        override val ageRatingDescriptors: List<String>? = null,

        override val canonicalUrl: String? = null,
        ) : ContentResource()
}
