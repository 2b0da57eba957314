/*
 * Describes a piece of playable content as one of two serializable shapes: an item inside a
 * compilation, or an episode of a series. Both shapes carry the asset id, content type, age
 * rating, tracking codes, artwork, the playback start position and the id of the item that
 * follows. Callers tell the shapes apart by their subclass type.
 */
package de.ixviren.player.core.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed, these two subclasses are the only ones. When a value is encoded as
 * ContentResource, the JSON gains a "type" field holding the subclass's serial name, which by
 * default is its qualified class name. Renaming or moving a subclass therefore changes the stored
 * data.
 */
@Serializable
sealed class ContentResource() {
    /**
     * Only the first six parameters are required when decoding; every later one defaults to null,
     * so its key may be left out. Here externalTrackingId cannot be null, unlike in the episode
     * shape.
     */
    @Serializable
    @Keep
    class CompilationItemContentResource(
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
        val tvShowId: String? = null,
        val parentCompilationTitle: String? = null,
        val compilationTitle: String? = null,
        val compilationItemTitle: String? = null,
        val parentCompilationTitleImage: String? = null,
        val stillImage: String? = null,
        val brandLogo: String? = null,
        val brandName: String? = null,
        val genres: List<String>? = null,
        val hasProductPlacement: Boolean? = null,
        val playbackStartPosition: Int? = null,
        val nextCompilationItemId: String? = null,
        val ageRatingDescriptors: List<String>? = null,
        val canonicalUrl: String? = null
    ) : ContentResource() //class CompilationItemContentResource

    /**
     * No parameter has a default, so every key must be present in the input, even though most
     * accept null. Some fields are named differently from the compilation item, such as videoId,
     * posterImage, vibrantColor and brandLogoUrl. This shape adds season and episode numbering,
     * actors, licenseType and watchedPercentage.
     */
    @Keep
    @Serializable
    class EpisodeContentResource(
        @get:Keep
        val assetId: String,

        @get:Keep
        val videoId: String,

        @get:Keep
        public val contentType: ContentType,

        @get:Keep
        public val ageRating: Int?,

        @get:Keep
        public val externalTrackingId: String?,

        @get:Keep
        public val infOnlineCode: String,

        @get:Keep
        public val posterImage: String?,

        @get:Keep
        public val vibrantColor: String?,

        @get:Keep
        public val duration: Int?,

        @get:Keep
        public val features: List<String>?,

        @get:Keep
        val episodeId: String?,

        @get:Keep
        public val tvShowId: String?,

        @get:Keep
        public val title: String?,

        @get:Keep
        public val titleImage: String?,

        @get:Keep
        public val stillImage: String?,

        @get:Keep
        public val brandLogoUrl: String?,

        @get:Keep
        public val brandName: String?,

        @get:Keep
        val episodeNumber: Int?,

        @get:Keep
        val episodeTitle: String?,

        @get:Keep
        val seasonId: String?,

        @get:Keep
        val seasonNumber: Int?,

        @get:Keep
        val seasonTitle: String?,

        @get:Keep
        val seriesTitle: String?,

        @get:Keep
        val genres: List<String>?,

        @get:Keep
        val actors: List<String>?,

        @get:Keep
        val licenseType: List<String>?,

        @get:Keep
        val hasProductPlacement: Boolean?,

        @get:Keep
        val playbackStartPosition: Int?,

        @get:Keep
        val watchedPercentage: Int?,

        @get:Keep
        val nextEpisodeId: String?,

        @get:Keep
        val ageRatingDescriptors: List<String>?,

        @get:Keep
        val canonicalUrl: String?
    ) : ContentResource() //class EpisodeContentResource
} //class ContentResource
