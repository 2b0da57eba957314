/*
 * Models playable content as a kotlinx-serializable sealed hierarchy whose one subtype carries the
 * metadata for playing an episode. That covers identifiers, tracking codes, images, show, season
 * and episode details, and resume state such as start position and next episode. Properties with
 * defaults may be missing from decoded input, while assetId, videoId, contentType, ageRating,
 * externalTrackingId, infOnlineCode and episodeId must be present.
 */
package de.ixviren.player.core.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed, serializing through the ContentResource type writes a class
 * discriminator with default Json settings, so decoding can pick the subtype.
 */
@Serializable
sealed class ContentResource {
    @Keep
    @Serializable
    data class EpisodeContentResource(
        val assetId: String,
        val videoId: String,
        val contentType: ContentType,
        val ageRating: Int?,
        val externalTrackingId: String,
        val infOnlineCode: String,
        val posterImage: String? = null,
        val vibrantColor: String? = null,
        val duration: Int? = null,
        val features: List<String>? = null,
        @get:JvmName("getEpisodeId")
        val episodeId: String,
        @get:JvmName("getTvShowId")
        val tvShowId: String? = null,
        @get:JvmName("getTitle")
        val title: String? = null,
        @get:JvmName("getTitleImage")
        val titleImage: String? = null,
        @get:JvmName("getStillImage")
        val stillImage: String? = null,
        @get:JvmName("getBrandLogoUrl")
        val brandLogoUrl: String? = null,
        @get:JvmName("getBrandName")
        val brandName: String? = null,
        @get:JvmName("getEpisodeNumber")
        val episodeNumber: Int? = null,
        @get:JvmName("getEpisodeTitle")
        val episodeTitle: String? = null,
        @get:JvmName("getSeasonId")
        val seasonId: String? = null,
        @get:JvmName("getSeasonNumber")
        val seasonNumber: Int? = null,
        @get:JvmName("getSeasonTitle")
        val seasonTitle: String? = null,
        @get:JvmName("getSeriesTitle")
        val seriesTitle: String? = null,
        @get:JvmName("getGenres")
        val genres: List<String>? = emptyList(),
        @get:JvmName("getActors")
        val actors: List<String>? = emptyList(),
        @get:JvmName("getLicenseType")
        val licenseType: List<String> = emptyList(),
        @get:JvmName("getHasProductPlacement")
        val hasProductPlacement: Boolean? = null,
        @get:JvmName("getPlaybackStartPosition")
        val playbackStartPosition: Int? = null,
        @get:JvmName("getWatchedPercentage")
        val watchedPercentage: Int? = null,
        @get:JvmName("getNextEpisodeId")
        val nextEpisodeId: String? = null,
        val ageRatingDescriptors: List<String>? = null,
        val canonicalUrl: String? = null
    ) : ContentResource()

}
