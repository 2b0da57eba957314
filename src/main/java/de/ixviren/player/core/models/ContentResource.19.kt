/*
 * Models playable content for kotlinx.serialization: a sealed hierarchy with a sports-match
 * variant decoded from JSON, plus a streaming quality enum. Several Kotlin names differ from the
 * JSON keys, so the SerialName values must match the payload.
 */
package de.ixviren.player.core.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * As a sealed serializable class, its subclasses are encoded and decoded polymorphically, each
 * identified by a class discriminator.
 */
@Serializable
sealed class ContentResource {

    /**
     * Parameters without defaults must be present in the JSON or decoding fails; ageRating and
     * sportsMatchTitle accept null but are still required.
     */
    @Keep
    @Serializable
    data class SportsMatchContentResource(
        override val assetId: String,
        @SerialName("id")
        override val videoId: String,
        override val contentType: ContentType,
        @SerialName("ageRating")
        override val ageRating: Int?,
        override val externalTrackingId: String,
        override val infOnlineCode: String,
        @SerialName("poster")
        override val posterImage: String? = null,
        @SerialName("duration")
        val duration: Int? = null,
        @SerialName("primaryColor")
        override val vibrantColor: String? = null,
        @SerialName("features")
        override val features: List<String>? = null,
        @SerialName("sportsMatchTitle")
        val sportsMatchTitle: String?,
        @SerialName("sportsCompetitionTitle")
        val sportsCompetitionTitle: String? = null,
        @SerialName("genres")
        val genres: List<String>? = emptyList(),
        @SerialName("licenseType")
        override val licenseType: List<String>? = emptyList(),
        @SerialName("titleImage")
        override val titleImage: String? = null,
        @SerialName("brandLogo")
        override val brandLogoUrl: String? = null,
        @SerialName("brandName")
        override val brandName: String? = null,
        @SerialName("playbackStartPosition")
        val playbackStartPosition: Int? = null,
        @SerialName("tvShowId")
        val tvShowId: String? = null,
        @SerialName("ageRatingDescriptors")
        override val ageRatingDescriptors: List<String>? = null,
        @SerialName("canonicalUrl")
        override val canonicalUrl: String? = null
    ) : ContentResource()

    @Keep
    @Serializable
    enum class StreamingQuality {
        // Only these serial names are used, so JSON "HIGH_DEFINITION" decodes to HD and HD encodes
        // back to it.
        @SerialName("HIGH_DEFINITION")
        HD,

        @SerialName("STANDARD_DEFINITION")
        SD
    }
}
