/*
 * Describes playable content as a serializable sealed hierarchy whose one shown subtype carries an
 * episode's identifiers, display metadata, ratings and playback state.
 */
package de.ixviren.player.core.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Being sealed and serializable, its subtypes are encoded polymorphically by
 * kotlinx.serialization, with a class discriminator naming the concrete subtype so decoding knows
 * which class to build.
 */
@Serializable
sealed class ContentResource {
    /**
     * Parameters without defaults must appear in decoded input or decoding fails; ageRating must
     * be present yet may be null, while a missing licenseType becomes an empty list, not null.
     */
    @Serializable
    @Keep
    class EpisodeContentResource(
        val assetId: String,
        val id: String,
        val contentType: ContentType,
        val ageRating: Int?,
        val externalTrackingId: String,
        val infOnlineCode: String,
        val poster: String? = null,
        val primaryColor: String? = null,
        val duration: Int? = null,
        val features: List<String>? = null,
        val episodeId: String,
        val tvShowId: String? = null,
        val title: String? = null,
        val titleImage: String? = null,
        val stillImage: String? = null,
        val brandLogo: String? = null,
        val brandName: String? = null,
        val episodeNumber: Int? = null,
        val episodeTitle: String? = null,
        val seasonId: String? = null,
        val seasonNumber: Int? = null,
        val seasonTitle: String? = null,
        val seriesTitle: String? = null,
        val genres: List<String>? = null,
        val actors: List<String>? = null,
        val licenseType: List<String> = emptyList(),
        val hasProductPlacement: Boolean? = null,
        val playbackStartPosition: Int? = null,
        val watchedPercentage: Int? = null,
        val nextEpisodeId: String? = null,
        val ageRatingDescriptors: List<String>? = null,
        val canonicalUrl: String? = null
    ) : ContentResource()
}
