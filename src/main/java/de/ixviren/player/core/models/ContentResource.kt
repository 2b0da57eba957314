/*
 * Models the metadata for each kind of playable item as a sealed hierarchy of data classes that
 * kotlinx.serialization decodes from and encodes to JSON. The kinds are compilation item, episode,
 * interactive, live, live with on-demand entries, movie, short form and sports match. The base
 * class declares the shared fields, and every subclass overrides them as constructor properties,
 * so code holding a ContentResource can read ids, rating, poster and tracking codes without
 * knowing the concrete type. Whether a field is required depends on the subclass: a property
 * without a default must be present in the input. Two serializable enums carry stream quality and
 * subscription, and a non-serialized enum classifies the parents of short-form items.
 */
package de.ixviren.player.core.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Sealed and serializable, so kotlinx.serialization encodes each subclass polymorphically, with a
 * class discriminator naming the concrete type. In LiveContentResource, an omitted assetId falls
 * back to videoId, and an omitted ageRating becomes 0 rather than null.
 * Every new subclass must also be marked serializable.
 */
@Serializable
sealed class ContentResource {
    /**
     * Interactive and Live subclasses default this to 0. Every other subclass declares it without
     * a default, so their input must contain the key, though its value may be null.
     */
    abstract val ageRating: Int?
    abstract val ageRatingDescriptors: List<String>?
    abstract val assetId: String
    /**
     * Every subclass defaults this to null, so it can be left out of any input.
     */
    abstract val canonicalUrl: String?
    abstract val contentType: ContentType
    /**
     * Nullable and defaulting to null in every subclass, so callers must handle a missing duration
     * for all content kinds.
     */
    abstract val duration: Int?
    abstract val externalTrackingId: String
    /**
     * Every subclass defaults this to null, so a missing list arrives as null rather than an empty
     * list.
     */
    abstract val features: List<String>?
    abstract val infOnlineCode: String
    /**
     * Nullable here, but LiveContentResource and LiveOdcContentResource override it as a non-null
     * String with no default, so decoding those two types fails without a poster.
     */
    abstract val posterImage: String?
    abstract val vibrantColor: String?
    abstract val videoId: String

    /**
     * Only the six base fields from assetId to infOnlineCode have no default and are required.
     * genres defaults to an empty list when the key is absent but stays null when the input sends
     * null, so readers must handle both cases.
     */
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

    /**
     * Used as the required streamQuality of LiveContentResource and LiveOdcContentResource, so a
     * live payload with an unknown quality value fails to decode as a whole.
     */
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

    /**
     * Besides the base fields, episodeId is also required. licenseType is non-null and an explicit
     * null in the input fails to decode, unlike genres and actors, which accept null. All three
     * become empty lists when the key is absent.
     */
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

    // InteractiveContentResource describes interactive content with its properties and defaults.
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

    /**
     * Properties of a live video resource.
     */
    @Serializable
    @Keep
    data class LiveContentResource(
        override val videoId: String,
        override val externalTrackingId: String,
        override val infOnlineCode: String,
        override val contentType: ContentType,
        override val posterImage: String,
        override val features: List<String>? = null,
        val requiredSubscription: RequiredSubscription,
        val title: String,
        val tvShowId: String,
        val streamQuality: StreamingQuality,
        val brandLogoUrl: String,
        val brandName: String,
        val stillImage: String? = null,
        override val vibrantColor: String? = null,
        override val duration: Int? = null,
        val subtitle: String? = null,
        override val assetId: String = videoId,
        override val ageRating: Int? = 0,
        override val ageRatingDescriptors: List<String>? = null,
        override val canonicalUrl: String? = null,
        /**
         * Channel id of the live stream.
         */
        val channelId: String,
        /**
         * Start time of the live stream.
         */
        val startTime: Long,
        /**
         * End time of the live stream.
         */
        val endTime: Long,
    ) : ContentResource()

    /**
     * ageRating has no default, so decoded input must include it even when null; fields with
     * defaults may be absent. Each onDemandContentResources entry is this same type and follows
     * these rules.
     */
    @Serializable
    @Keep
    data class LiveOdcContentResource(
        override val videoId: String,
        override val externalTrackingId: String,
        override val infOnlineCode: String,
        override val contentType: ContentType,
        override val posterImage: String,
        override val features: List<String>? = null,
        val requiredSubscription: RequiredSubscription,
        val title: String,
        val tvShowId: String,
        val streamQuality: StreamingQuality,
        val brandLogoUrl: String,
        val brandName: String,
        val onDemandContentResources: List<LiveOdcContentResource>,
        val stillImage: String? = null,
        override val vibrantColor: String? = null,
        override val duration: Int? = null,
        val subtitle: String? = null,
        val episodeNumber: Int? = null,
        val seasonNumber: Int? = null,
        val titleImage: String? = null,
        val seriesTitle: String? = null,
        // Falls back to the video id when no separate asset id is given
        override val assetId: String = videoId,
        override val ageRating: Int?,
        override val ageRatingDescriptors: List<String>? = null,
        override val canonicalUrl: String? = null,
        val hasProductPlacement: Boolean? = null,
        val eventId: String,
        val channelId: String,
        val startTime: Long,
        val endTime: Long,
    ) : ContentResource()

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

    /**
     * genres here is non-null, so an explicit null in the input fails to decode. Because this is a
     * data class, parentType still takes part in equals, hashCode and copy even though it is never
     * encoded. Two instances decoded from the same JSON can therefore become unequal once one of
     * them is copied with a parentType.
     */
    @Keep
    @Serializable
    data class ShortFormContentResource(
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
        val brandName: String? = null,
        val title: String? = null,
        val titleImage: String? = null,
        val tvShowId: String? = null,
        val seriesTitle: String? = null,
        val parentTitle: String? = null,
        val genres: List<String> = emptyList(),
        val parentCompilationTitle: String? = null,
        // Not serialized; always null after deserialization.
        @Transient val parentType: AssetType? = null,
        override val ageRatingDescriptors: List<String>? = null,
        override val canonicalUrl: String? = null,
    ) : ContentResource() {

        // fromTypename compares against constant names at runtime, so renaming a constant changes
        // which typenames resolve. For example, "SPORTSMATCH" and "sportsmatch" give SportsMatch,
        // while "sports_match" gives null.
        @Keep
        enum class AssetType {
            /**
             * AssetType has no serialization annotation. It only appears through the transient
             * parentType field, so these names never reach the encoded JSON, and only fromTypename
             * turns strings into constants.
             */
            Episode, Season, Series, Movie, Compilation, SportsCompetition, SportsMatch;

            companion object {

                // Case-insensitive match on the enum constant name; null when nothing matches.
                @JvmStatic
                fun fromTypename(typename: String) = entries.firstOrNull { it.name.lowercase() == typename.lowercase() }
            }
        }
    }

    // A serializable data holder for sports match content with its fields and overrides.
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

    /**
     * A required field of LiveContentResource and LiveOdcContentResource, so a live payload that
     * lacks it, or carries an unknown value, fails to decode.
     */
    @Serializable
    @Keep
    enum class RequiredSubscription {
        PLUS,
        NONE
    }
}
