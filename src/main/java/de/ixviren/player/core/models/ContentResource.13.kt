package de.ixviren.player.core.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Because this base is abstract rather than sealed, a value typed as ContentResource is serialized
 * polymorphically, so each subclass must be known to the serializers module in use.
 */
@Serializable
/**
 * Content Resource.
 * You can use different types of content resources, like LiveOdcContentResource and MovieContentResource.
 */
public abstract class ContentResource {

    /**
     * Properties without a default are required when decoding, and missing ones fail. ageRating is
     * nullable but has no default, so it must be supplied even when null. The elements of
     * onDemandContentResources are decoded polymorphically as well, so they can be any
     * ContentResource subclass, including another LiveOdcContentResource.
     */
    @Serializable
    @Keep
    /**
     * A live content resource that also carries its on-demand content resources.
     */
    public class LiveOdcContentResource(
        public val id: String,

        public val externalTrackingId: String,

        public val infOnlineCode: String,

        public val contentType: ContentType,

        public val poster: String,

        public val features: List<String>? = null,

        public val requiredSubscription: RequiredSubscription,

        public val title: String,

        public val tvShowId: String,

        public val highestStreamQualityProvided: StreamingQuality,

        public val brandLogo: String,

        public val brandName: String,

        public val onDemandContentResources: List<ContentResource>,

        public val stillImage: String? = null,

        public val primaryColor: String? = null,

        public val duration: Int? = null,

        public val subtitle: String? = null,

        public val episodeNumber: Int? = null,

        public val seasonNumber: Int? = null,

        public val titleImage: String? = null,

        public val seriesTitle: String? = null,

        public val assetId: String = "",

        public val ageRating: Int?,

        public val ageRatingDescriptors: List<String>? = null,

        public val canonicalUrl: String? = null,

        public val hasProductPlacement: Boolean? = null,

        public val eventId: String,

        public val channelId: String,

        public val startTime: Long,

        public val endTime: Long,
    ) : ContentResource()

    /**
     * Only assetId, videoId, contentType, title, titleImage, genres and actors have no default.
     * genres and actors are nullable but must still be supplied, even if only as null.
     */
    @Keep
    @Serializable
    /**
     * A movie content resource.
     */
    public class MovieContentResource(
        /**
         * ID of the video asset (content identifier).
         */
        public val assetId: String,

        /**
         * Variant of the video asset (version identifier).
         */
        public val videoId: String,

        /**
         * The content type of the Resource.
         */
        public val contentType: ContentType,


        /**
         * The age rating of the Title.
         */
        public val ageRating: Int? = null,

        public val externalTrackingId: String? = null,

        public val infOnlineCode: String? = null,

        /**
         * The promotional colour for the title as a hexadecimal code.
         */
        public val vibrantColor: String? = null,

        /**
         * URL of the poster image of the Title
         */
        public val posterImage: String? = null,

        /**
         * The duration of the object
         */
        public val duration: Int? = null,

        public val features: List<String>? = null,


        /**
         * URL of the brand logo of the Title
         */
        public val brandLogoUrl: String? = null,

        /**
         * The ID of the associated episode
         */
        public val episodeId: String? = null,

        /**
         * The ID of the associated tv show
         */
        public val tvShowId: String? = null,

        public val genres: List<String>?,

        public val actors: List<String>?,

        /**
         * The title of the underlying content object
         */
        public val title: String,

        /**
         * URL of the title image of the Title
         */
        public val titleImage: String,

        /**
         * The brand name of the Title
         */
        public val brandName: String? = null,

        /**
         * Indicates whether or not the content item has product placement
         */
        public val hasProductPlacement: Boolean? = null,

        public val playbackStartPosition: Int? = null,

        /**
         * The age rating descriptors of the Title
         */
        public val ageRatingDescriptors: List<String>? = null,

        /**
         * The canonical URL of the Title
         */
        public val canonicalUrl: String? = null

    ) : ContentResource()
}
