package de.ixviren.player.core.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
sealed class ContentResource {

    @Keep
    @Serializable
    data class EpisodeContentResource(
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
        val episodeId: String,
        val tvShowId: String? = null,
        val title: String? = null,
        val titleImage: String? = null,
        val stillImage: String? = null,
        val brandLogoUrl: String? = null,
        val brandName: String? = null,
        val episodeNumber: Int? = null,
        val episodeTitle: String? = null,
        val seasonId: String? = null,
        val seasonNumber: Int? = null,
        val seasonTitle: String? = null,
        val seriesTitle: String? = null,
        val genres: List<String>? = emptyList(),
        val actors: List<String>? = emptyList(),
        val licenseType: List<String> = emptyList(),
        val hasProductPlacement: Boolean? = null,
        val playbackStartPosition: Int? = null,
        val watchedPercentage: Int? = null,
        val nextEpisodeId: String? = null,
        override val ageRatingDescriptors: List<String>? = null,
        override val canonicalUrl: String? = null
    ): ContentResource()

}
