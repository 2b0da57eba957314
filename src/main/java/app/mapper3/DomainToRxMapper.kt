/*
 * Converts ad session payloads from the ads.jstonative types into their ads4 counterparts, with
 * one method per payload kind. Each method copies scalar fields and hands nested parts to an
 * injected mapper. Ad loads and the reason enum go to the AdPodMapper, errors to the ErrorMapper,
 * ad metadata to the AdsResponseMapper and media files to the MediaFileMapper. Each mapper
 * defaults to a fresh instance and can be replaced through the constructor. The class holds no
 * state beyond these mappers.
 */
package app.mapper3

import ads.jstonative.JsAdBreakPayload
import ads.jstonative.JsAdPayload
import ads.jstonative.JsAdQuartilePayload
import ads.jstonative.JsAdUnfilledPayload
import ads.jstonative.JsErrorPayload
import ads.jstonative.JsLoadAdSourcePayload
import ads.jstonative.JsLoadContentPayload
import ads.jstonative.JsVastMetadata
import ads4.AdBreakPayload
import ads4.AdPayload
import ads4.AdQuartilePayload
import ads4.AdSessionEventListener
import ads4.AdUnfilledPayload
import ads4.LoadAdSourcePayload
import ads4.LoadContentPayload
import ads4.VastMetadata
import ads4.VastMetadata.UniversalAdId

class DomainToRxMapper(
    private val domainAdContentLoadMapper: AdPodMapper = AdPodMapper(),
    private val domainAdMetadataMapper: AdsResponseMapper = AdsResponseMapper(),
    private val domainMediaFileMapper: MediaFileMapper = MediaFileMapper(),
    private val domainErrorMapper: ErrorMapper = ErrorMapper()
) {

    /**
     * Indices are converted with toInt() here and in most methods below; mapMediaItem is the
     * exception.
     */
    fun mapAdContent(input: JsAdBreakPayload): AdBreakPayload {
        return AdBreakPayload(
            adLoad = domainAdContentLoadMapper.mapAdBreakPayload(input.adLoad),
            adPodIndex = input.adPodIndex.toInt()
        )
    }

    /**
     * Only the mapped error is taken from the input.
     */
    fun mapError(input: JsErrorPayload): AdSessionEventListener {
        return AdSessionEventListener(error = domainErrorMapper.mapError(input.error))
    }

    /**
     * The source joynAdID is stored as joynAdId here, while mapMediaItem and mapStream store the
     * same field as platformAdId.
     */
    fun mapPlaybackItem(input: JsAdPayload): AdPayload {
        return AdPayload(
            adLoad = domainAdContentLoadMapper.mapAdPayload(input.adLoad),
            adPodIndex = input.adPodIndex.toInt(),
            adIndex = input.adIndex.toInt(),
            adId = input.adID,
            joynAdId = input.joynAdID
        )
    }

    /**
     * Unlike the other methods, this one copies the indices without toInt(), and every field apart
     * from adLoad is copied one to one.
     */
    fun mapMediaItem(input: JsAdQuartilePayload): AdQuartilePayload {
        return AdQuartilePayload(
            adLoad = domainAdContentLoadMapper.mapQuartilePayload(input.adLoad),
            adPodIndex = input.adPodIndex,
            adIndex = input.adIndex,
            adId = input.adID,
            platformAdId = input.joynAdID,
            assetUri = input.assetURI,
            bundle = input.bundle,
            descriptionUrl = input.descriptionURL,
            duration = input.duration,
            isMuted = input.isMuted,
            limitAdTrackingEnabled = input.limitAdTrackingEnabled,
            position = input.position,
            volume = input.volume
        )
    }

    /**
     * The unfilled payload's error goes through mapAdError, not the mapError used by the mapError
     * method above.
     */
    fun mapStream(input: JsAdUnfilledPayload): AdUnfilledPayload {
        return AdUnfilledPayload(
            adLoad = domainAdContentLoadMapper.mapUnfilledPayload(input.adLoad),
            adPodIndex = input.adPodIndex.toInt(),
            adIndex = input.adIndex.toInt(),
            adId = input.adID,
            platformAdId = input.joynAdID,
            adError = domainErrorMapper.mapAdError(input.error)
        )
    }

    /**
     * Uses three injected mappers plus mapTracks for the VAST metadata; startTime is copied
     * unchanged.
     */
    fun mapConfig(input: JsLoadAdSourcePayload): LoadAdSourcePayload {
        return LoadAdSourcePayload(
            adIndex = input.adIndex.toInt(),
            adLoad = domainAdContentLoadMapper.mapLoadAdSourcePayload(input.adLoad),
            adPodIndex = input.adPodIndex.toInt(),
            joynAdId = input.joynAdID,
            adMetadata = domainAdMetadataMapper.mapAdsResponse(input.adMetadata),
            mediaFile = domainMediaFileMapper.mapMediaFile(input.mediaFile),
            startTime = input.startTime,
            vastMetadata = mapTracks(input.vastMetadata)
        )
    }

    /**
     * Only the reason is carried over, mapped through the AdPodMapper's mapPlaybackEnum.
     */
    fun mapSegment(input: JsLoadContentPayload): LoadContentPayload {
        return LoadContentPayload(
            reason = domainAdContentLoadMapper.mapPlaybackEnum(input.reason)
        )
    }

    /**
     * A null universalAdId or universalAdIds stays null, and an empty list maps to an empty list.
     * Each non-null entry is rebuilt as a VastMetadata.UniversalAdId with the same id and
     * registry.
     */
    fun mapTracks(input: JsVastMetadata): VastMetadata = input.let {
        VastMetadata(
            adSystem = it.adSystem,
            adUrl = it.adUrl,
            advertiserName = it.advertiserName,
            creativeId = it.creativeId,
            title = it.title,
            universalAdId = it.universalAdId?.let {
                // Here the inner it shadows the payload and refers to the single universal ad id.
                UniversalAdId(id = it.id, registry = it.registry)
            },
            universalAdIds = it.universalAdIds?.map { UniversalAdId(id = it.id, registry = it.registry) }
        )
    }
}
