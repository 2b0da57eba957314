/*
 * Models a playable content item as a serializable sealed hierarchy. Its one shown subtype carries
 * a live or on-demand entry's ids, artwork, branding, rating data and schedule window. The subtype
 * nests further entries of its own type in onDemandContentResources, so hashing and printing walk
 * down through that list. Its hash and text form are written by hand over every constructor
 * property in declared order.
 */
package de.ixviren.player.core.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Being sealed, every subtype must live in this module. This lets kotlinx.serialization handle the
 * subtypes for polymorphic encoding and lets when-expressions over ContentResource be exhaustive.
 */
@Serializable
sealed class ContentResource {

    @Serializable
    @Keep
    class LiveOdcContentResource(
        val videoId: String,
        val externalTrackingId: String,
        val infOnlineCode: String,
        val contentType: ContentType,
        val posterImage: String,
        val features: List<String>? = null,
        val requiredSubscription: RequiredSubscription,
        val title: String,
        val tvShowId: String,
        val streamQuality: StreamingQuality,
        val brandLogoUrl: String,
        val brandName: String,
        val onDemandContentResources: List<LiveOdcContentResource>,
        val stillImage: String? = null,
        val vibrantColor: String? = null,
        val duration: Int? = null,
        val subtitle: String? = null,
        val episodeNumber: Int? = null,
        val seasonNumber: Int? = null,
        val titleImage: String? = null,
        val seriesTitle: String? = null,
        val assetId: String = videoId,
        val ageRating: Int?,
        val ageRatingDescriptors: List<String>? = null,
        val canonicalUrl: String? = null,
        val hasProductPlacement: Boolean? = null,
        val eventId: String,
        val channelId:String,
        val startTime:Long,
        val endTime:Long
    ) : ContentResource() {
        /**
         * Folds each property into result by multiplying the running value by 31 and adding the
         * next hash, so order matters and Int overflow simply wraps. A null nullable property adds
         * 0. For example, a videoId hash of 2 and an externalTrackingId hash of 5 give 31*2+5 = 67
         * before the third step. onDemandContentResources hashes each nested entry in turn.
         */
        override fun hashCode(): Int {
            var result = videoId.hashCode()
            result = 31 * result + externalTrackingId.hashCode()
            result = 31 * result + infOnlineCode.hashCode()
            result = 31 * result + contentType.hashCode()
            result = 31 * result + posterImage.hashCode()
            result = 31 * result + (features?.hashCode() ?: 0)
            result = 31 * result + requiredSubscription.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + tvShowId.hashCode()
            result = 31 * result + streamQuality.hashCode()
            result = 31 * result + brandLogoUrl.hashCode()
            result = 31 * result + brandName.hashCode()
            result = 31 * result + onDemandContentResources.hashCode()
            result = 31 * result + (stillImage?.hashCode() ?: 0)
            result = 31 * result + (vibrantColor?.hashCode() ?: 0)
            result = 31 * result + (duration?.hashCode() ?: 0)
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            result = 31 * result + (episodeNumber?.hashCode() ?: 0)
            result = 31 * result + (seasonNumber?.hashCode() ?: 0)
            result = 31 * result + (titleImage?.hashCode() ?: 0)
            result = 31 * result + (seriesTitle?.hashCode() ?: 0)
            // assetId is hashed even when it holds the defaulted videoId, so that value enters the
            // result twice.
            result = 31 * result + assetId.hashCode()
            result = 31 * result + (ageRating?.hashCode() ?: 0)
            result = 31 * result + (ageRatingDescriptors?.hashCode() ?: 0)
            result = 31 * result + (canonicalUrl?.hashCode() ?: 0)
            result = 31 * result + (hasProductPlacement?.hashCode() ?: 0)
            result = 31 * result + eventId.hashCode()
            result = 31 * result + channelId.hashCode()
            result = 31 * result + startTime.hashCode()
            result = 31 * result + endTime.hashCode()
            return result
        }

        /**
         * Lists every property by name. Nested on-demand entries print in full through their own
         * toString, so output grows with the nesting depth.
         */
        override fun toString(): String {
            return "LiveOdcContentResource(videoId=$videoId, externalTrackingId=$externalTrackingId, infOnlineCode=$infOnlineCode, contentType=$contentType, posterImage=$posterImage, features=$features, requiredSubscription=$requiredSubscription, title=$title, tvShowId=$tvShowId, streamQuality=$streamQuality, brandLogoUrl=$brandLogoUrl, brandName=$brandName, onDemandContentResources=$onDemandContentResources, stillImage=$stillImage, vibrantColor=$vibrantColor, duration=$duration, subtitle=$subtitle, episodeNumber=$episodeNumber, seasonNumber=$seasonNumber, titleImage=$titleImage, seriesTitle=$seriesTitle, assetId=$assetId, ageRating=$ageRating, ageRatingDescriptors=$ageRatingDescriptors, canonicalUrl=$canonicalUrl, hasProductPlacement=$hasProductPlacement, eventId=$eventId, channelId=$channelId, startTime=$startTime, endTime=$endTime)"
        }
    }
}
