/*
 * Converts a live on-demand programme between OdcPlayableAsset and LiveOdcContentResource, copying
 * each field to its counterpart name. Each map overload calls itself on the nested on-demand list,
 * so the same channel's programmes convert along with it, each carrying its own nested list in
 * turn. Most fields pass through unchanged; only the subscription, the content type and the
 * duration change form.
 */
package app.coroutines2

import de.ixviren.player.core.models.ContentResource
import de.ixviren.player.core.models.ContentResource.LiveOdcContentResource
import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.PlayableAsset.OdcPlayableAsset

/**
 * Maps a live on-demand (ODC) programme between the playable asset the app starts and the content
 * resource the JS player plays; the programmes of the same channel go along in both directions.
 */
object OdcResourceMapper {

    /**
     * Subscription narrows to a flag, true only for PLUS. The duration becomes a Long, and null
     * stays null.
     */
    fun map(resource: LiveOdcContentResource): OdcPlayableAsset = OdcPlayableAsset(
        contentType = resource.contentType,
        streamId = resource.videoId,
        eventId = resource.eventId,
        brandName = resource.brandName,
        brandLogoUrl = resource.brandLogoUrl,
        poster = resource.posterImage,
        externalTrackingId = resource.externalTrackingId,
        agofCode = resource.infOnlineCode,
        requiresSubscription = resource.requiredSubscription == ContentResource.RequiredSubscription.PLUS,
        title = resource.title,
        streamingQuality = resource.streamQuality,
        tvShowId = resource.tvShowId,
        channelId = resource.channelId,
        startTime = resource.startTime,
        endTime = resource.endTime,
        odcPlayableAssets = resource.onDemandContentResources.map(::map),
        duration = resource.duration?.toLong(),
        vibrantColor = resource.vibrantColor,
        stillImage = resource.stillImage,
        subtitle = resource.subtitle,
        season = resource.seasonNumber,
        episode = resource.episodeNumber,
        titleImage = resource.titleImage,
        seriesTitle = resource.seriesTitle,
        ageRating = resource.ageRating,
        ageRatingDescriptors = resource.ageRatingDescriptors,
        productPlacement = resource.hasProductPlacement,
    )

    /**
     * The content type is always set to LiveOdc rather than read from the asset, and the duration
     * goes back through toInt, again keeping null.
     */
    fun map(asset: OdcPlayableAsset): LiveOdcContentResource = LiveOdcContentResource(
        videoId = asset.streamId,
        externalTrackingId = asset.externalTrackingId,
        infOnlineCode = asset.agofCode,
        contentType = ContentType.LiveOdc,
        posterImage = asset.poster,
        requiredSubscription = if (asset.requiresSubscription) {
            // Round trip: a resource requiring PLUS maps to true and comes back as PLUS.
            ContentResource.RequiredSubscription.PLUS
        } else {
            // Any tier other than PLUS maps to false and comes back as NONE, so only PLUS and NONE
            // survive a round trip unchanged.
            ContentResource.RequiredSubscription.NONE
        },
        title = asset.title,
        tvShowId = asset.tvShowId,
        streamQuality = asset.streamingQuality,
        brandLogoUrl = asset.brandLogoUrl,
        brandName = asset.brandName,
        onDemandContentResources = asset.odcPlayableAssets.map(::map),
        stillImage = asset.stillImage,
        vibrantColor = asset.vibrantColor,
        duration = asset.duration?.toInt(),
        subtitle = asset.subtitle,
        episodeNumber = asset.episode,
        seasonNumber = asset.season,
        titleImage = asset.titleImage,
        seriesTitle = asset.seriesTitle,
        ageRating = asset.ageRating,
        ageRatingDescriptors = asset.ageRatingDescriptors,
        hasProductPlacement = asset.productPlacement,
        eventId = asset.eventId,
        channelId = asset.channelId,
        startTime = asset.startTime,
        endTime = asset.endTime,
    )
}
