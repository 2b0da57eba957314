/*
 * Models playable content as a sealed, serializable hierarchy with two variants: short-form items
 * and sports matches. Callers can read the shared abstract properties without knowing the variant,
 * or branch exhaustively on the subtype to reach variant-only fields. JSON mapping is set per
 * variant through its constructor parameters and annotations.
 */
package de.ixviren.player.core.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
sealed class ContentResource {

    /**
     * Short-form narrows assetId, videoId, externalTrackingId and infOnlineCode to non-null, while
     * sports match keeps every shared property nullable.
     */
    abstract val assetId: String?
    abstract val videoId: String?
    abstract val contentType: ContentType
    abstract val ageRating: Int?
    abstract val externalTrackingId: String?
    abstract val infOnlineCode: String?
    abstract val posterImage: String?
    abstract val duration: Int?
    abstract val vibrantColor: String?
    abstract val features: List<String>?

    @Serializable
    @Keep
    data class ShortFormContentResource(
        override val assetId: String,
        @SerialName("id") override val videoId: String,
        override val contentType: ContentType,
        override val ageRating: Int?,
        override val externalTrackingId: String,
        override val infOnlineCode: String,
        @SerialName("poster") override val posterImage: String? = null,
        override val duration: Int? = null,
        @SerialName("primaryColor") override val vibrantColor: String? = null,
        override val features: List<String>? = null,
        val brandName: String? = null,
        val title: String? = null,
        val titleImage: String? = null,
        val tvShowId: String? = null,
        val seriesTitle: String? = null,
        val parentTitle: String? = null,
        val genres: List<String>? = emptyList(),
        val parentCompilationTitle: String? = null,
        // Not part of the serialized form.
        @Transient val parentType: AssetType? = null,
        val ageRatingDescriptors: List<String>? = null,
        val canonicalUrl: String? = null,
    ) : ContentResource() {

        // parentType is @Transient and defaults to null, so a decoded instance has no parent type
        // until code sets it.
        @Keep
        enum class AssetType {
            /**
             * These constant names are exactly what fromTypename compares against, so renaming a
             * constant changes which strings match.
             */
            Episode, Season, Series, Movie, Compilation, SportsCompetition, SportsMatch;

            /**
             * Example: "episode" and "EPISODE" both give Episode, and "sports_match" gives null
             * because the underscore does not match SportsMatch.
             */
            companion object {

                // Case-insensitive match on the enum constant name; null when nothing matches.
                @JvmStatic
                fun fromTypename(typename: String) = entries.firstOrNull { it.name.lowercase() == typename.lowercase() }
            }
        }
    }

    @Serializable
    @Keep
    data class SportsMatchContentResource(
        override val assetId: String?,
        override val videoId: String?,
        override val contentType: ContentType,
        override val ageRating: Int?,
        override val externalTrackingId: String?,
        override val infOnlineCode: String?,
        override val posterImage: String?,
        override val duration: Int?,
        override val vibrantColor: String?,
        override val features: List<String>?,
        val sportsMatchTitle: String?,
        val sportsCompetitionTitle: String?,
        val genres: List<String>?,
        val licenseType: List<String>?,
        val titleImage: String?,
        val brandLogoUrl: String?,
        val brandName: String?,
        val playbackStartPosition: Int?,
        val tvShowId: String?,
        val ageRatingDescriptors: List<String>?,
        val canonicalUrl: String?,
    ) : ContentResource()
    
}
