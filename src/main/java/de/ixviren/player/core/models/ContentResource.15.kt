/*
 * Describes playable content as a sealed, serializable hierarchy whose two subclasses carry either
 * a full movie payload or only the identifiers a short-form clip needs.
 */
package de.ixviren.player.core.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ContentResource {

    @Serializable
    @Keep
    enum class RequiredSubscription {
        PLUS,
        NONE
    }

    /**
     * The SerialName annotations read JSON keys "id", "primaryColor", "poster" and "brandLogo"
     * into renamed properties. Decoding fails when any parameter without a default is absent.
     * Genres and actors default to an empty list when the key is missing, but stay null if the
     * JSON holds null.
     */
    @Serializable
    @Keep
    data class MovieContentResource(
        val assetId: String,
        @SerialName("id")
        val videoId: String,
        val contentType: ContentType,
        val ageRating: Int?,
        val externalTrackingId: String,
        val infOnlineCode: String,
        @SerialName("primaryColor")
        val vibrantColor: String? = null,
        @SerialName("poster")
        val posterImage: String? = null,
        val duration: Int? = null,
        val features: List<String>? = null,
        @SerialName("brandLogo")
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
        val ageRatingDescriptors: List<String>? = null,
        val canonicalUrl: String? = null
    ) : ContentResource()

    /**
     * Not a data class, so two instances with equal fields are still unequal.
     */
    @Serializable
    @Keep
    class ShortFormContentResource(
        val assetId: String,
        val videoId: String,
        val contentType: ContentType
    ) : ContentResource()
}
