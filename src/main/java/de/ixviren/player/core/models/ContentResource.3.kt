package de.ixviren.player.core.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * As a serializable sealed class, each subclass is decoded by its class discriminator, which
 * defaults to the fully qualified class name. Renaming or moving a subclass changes that value.
 */
@Serializable
sealed class ContentResource() {
    /**
     * Fields with defaults may be absent from the input and decode as null. The four fields
     * without defaults must always be present, and externalTrackingId cannot be null here.
     */
    @Serializable
    @Keep
    class CompilationItemContentResource(
        val assetId: String,
        val id: String,
        override val contentType: ContentType,
        override val ageRating: Int?,
        override val externalTrackingId: String,
        override val infOnlineCode: String,
        val poster: String? = null,
        val primaryColor: String? = null,
        override val duration: Int? = null,
        override val features: List<String>? = null,
        override val tvShowId: String? = null,
        val parentCompilationTitle: String? = null,
        val compilationTitle: String? = null,
        val compilationItemTitle: String? = null,
        val parentCompilationTitleImage: String? = null,
        override val stillImage: String? = null,
        val brandLogo: String? = null,
        override val brandName: String? = null,
        override val genres: List<String>? = null,
        override val hasProductPlacement: Boolean? = null,
        override val playbackStartPosition: Int? = null,
        val nextCompilationItemId: String? = null,
        override val ageRatingDescriptors: List<String>? = null,
        val canonicalUrl: String? = null
    ) : ContentResource() //class CompilationItemContentResource

    /**
     * None of these parameters has a default, so with default Json settings every key must be
     * present, even for nullable ones, or decoding fails. The getter-level Keep keeps each
     * property accessor from being stripped or renamed by code shrinking.
     */
    @Keep
    @Serializable
    class EpisodeContentResource(
        @get:Keep
        val assetId: String,

        @get:Keep
        val videoId: String,

        @get:Keep
        public override val contentType: ContentType,

        @get:Keep
        public override val ageRating: Int?,

        @get:Keep
        public override val externalTrackingId: String?,

        @get:Keep
        public override val infOnlineCode: String,

        @get:Keep
        public override val posterImage: String?,

        @get:Keep
        public override val vibrantColor: String?,

        @get:Keep
        public override val duration: Int?,

        @get:Keep
        public override val features: List<String>?,

        @get:Keep
        val episodeId: String?,

        @get:Keep
        public override val tvShowId: String?,

        @get:Keep
        public override val title: String?,

        @get:Keep
        public override val titleImage: String?,

        @get:Keep
        public override val stillImage: String?,

        @get:Keep
        public override val brandLogoUrl: String?,

        @get:Keep
        public override val brandName: String?,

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
        override val genres: List<String>?,

        @get:Keep
        override val actors: List<String>?,

        @get:Keep
        override val licenseType: List<String>?,

        @get:Keep
        override val hasProductPlacement: Boolean?,

        @get:Keep
        override val playbackStartPosition: Int?,

        @get:Keep
        override val watchedPercentage: Int?,

        @get:Keep
        val nextEpisodeId: String?,

        @get:Keep
        override val ageRatingDescriptors: List<String>?,

        @get:Keep
        val canonicalUrl: String?
    ) : ContentResource() //class EpisodeContentResource
} //class ContentResource
