/*
 * Models the assets the player can play as a hierarchy of parcelable types. Every asset exposes a
 * content type, on-demand assets add an asset id, and two live variants carry stream, branding,
 * schedule and tracking fields. Each concrete class is a @Parcelize data class marked @Keep, so it
 * can travel in Android bundles and intents and is spared by code shrinkers.
 */
package de.ixviren.player.core.models

import android.os.Parcelable

import androidx.annotation.Keep

import de.ixviren.player.core.models.ContentResource.StreamingQuality

import kotlinx.parcelize.Parcelize

/**
 * Extending Parcelable lets any implementation be passed between Android components.
 */
interface PlayableAsset : Parcelable {
    /**
     * The live classes default this to Live or LiveOdc, but VodPlayableAsset must be given it
     * explicitly.
     */
    val contentType: ContentType

    interface Vod : PlayableAsset {
        val assetId: String
    }

    /**
     * offset defaults to 0 when the caller does not supply it.
     */
    @Parcelize
    @Keep
    data class VodPlayableAsset(
        override val assetId: String,
        override val contentType: ContentType,
        val offset: Int = 0,
    ) : Vod

    /**
     * Only the stream and schedule fields are required; duration and the display extras default to
     * null.
     */
    @Parcelize
    @Keep
    data class LivePlayableAsset(
        override val contentType: ContentType = ContentType.Live,
        val streamId: String,
        val brandName: String,
        val brandLogoUrl: String,
        val poster: String,
        val externalTrackingId: String,
        val agofCode: String,
        val requiresSubscription: Boolean,
        val title: String,
        val streamingQuality: StreamingQuality,
        val tvShowId: String,
        val channelId: String,
        val startTime: Long,
        val endTime: Long,
        val duration: Long? = null,
        val vibrantColor: String? = null,
        val stillImage: String? = null,
        val subtitle: String? = null,
        val referrerUrl: String? = null,
    ) : PlayableAsset

    /**
     * odcPlayableAssets holds more instances of this same class, so one asset can nest a tree of
     * related assets, and all of them are parceled together.
     */
    @Parcelize
    @Keep
    data class OdcPlayableAsset(
        override val contentType: ContentType = ContentType.LiveOdc,
        val streamId: String,
        val eventId: String,
        val brandName: String,
        val brandLogoUrl: String,
        val poster: String,
        val externalTrackingId: String,
        val agofCode: String,
        val requiresSubscription: Boolean,
        val title: String,
        val streamingQuality: StreamingQuality,
        val tvShowId: String,
        val channelId: String,
        val startTime: Long,
        val endTime: Long,
        val odcPlayableAssets: List<OdcPlayableAsset>,
        val duration: Long? = null,
        val vibrantColor: String? = null,
        val stillImage: String? = null,
        val subtitle: String? = null,
        val season: Int? = null,
        val episode: Int? = null,
        val titleImage: String? = null,
        val seriesTitle: String? = null,
        val ageRating: Int? = null,
        val ageRatingDescriptors: List<String>? = null,
        val productPlacement: Boolean? = null,
        val referrerUrl: String? = null,
    ) : PlayableAsset
}
