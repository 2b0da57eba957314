package ad.measurement

import ad.measurement.ReadOnlyProperties.PropertyKey
import ads4.AdInfoPayload
import app.player.tracking.PlayerInfoProvider2
import asset.model.PlaybackProperties
import asset.model.PlaybackProperties.PlaybackProperty
import media.playback.payload.AdEvent
import media.playback.payload.ErrorPayload
import media.playback.payload.MediaEventPayload
import media.playback.payload.PlayerInfoPayload
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ads4.LegacyMimeType

/**
 * Default implementation of the [EventPropertiesBuilder] interface for constructing
 * event property collections from media playback and ad information.
 *
 * This builder is responsible for mapping player state, content metadata,
 * and advertisement data into a standardized [ReadOnlyProperties] collection.
 */
class DefaultPlaybackEventFactory(
    private val playerInfoProvider: PlayerInfoProvider2,
    private val trackingVolumeNormalizer: VolumeNormalizer
) : EventPropertiesBuilder {

    /**
     * Builds a read-only properties collection containing metadata associated with an ad pod.
     *
     * @param adPodIndex The index of the ad pod within the ad roll.
     * @return A [ReadOnlyProperties] collection containing ad pod metadata.
     */
    private fun buildAdPodParams(adPodIndex: Int): ReadOnlyProperties {
        return ReadOnlyProperties()
            .withProperty(PropertyKey.AD_POD_INDEX, adPodIndex)
    }

    /**
     * Builds ad roll properties from the provided [AdInfoPayload].
     *
     * @param adInfoPayload The payload containing ad roll information.
     * @return A [ReadOnlyProperties] collection containing ad roll data.
     */
    private fun buildAdRollParams(adInfoPayload: AdInfoPayload?): ReadOnlyProperties {
        return ReadOnlyProperties()
            .withProperty(
                PropertyKey.AD_FETCHING_POSITION_WITHIN_ROLL,
                adInfoPayload?.adIndex
            )
            .withProperty(
                PropertyKey.AD_ROLL_NAME,
                adInfoPayload?.adLoad?.breakType?.value
            )
            .withProperty(
                PropertyKey.AD_ROLL_INDEX,
                adInfoPayload?.adPodIndex
            )
    }

    /**
     * Builds an advertisement properties collection based on the current ad event.
     *
     * Ad roll metadata is only included when the event is [AdEvent.AD_SLOT_REQUESTED].
     *
     * @param event The current ad event.
     * @param adInfoPayload Payload containing advertisement metadata.
     * @return A property collection representing the ad, or `null` if no values are available.
     */
    private fun buildAdParams(
        event: AdEvent,
        adInfoPayload: AdInfoPayload?
    ): ReadOnlyProperties? {
        if (adInfoPayload == null) return null

        val adId = adInfoPayload.adId
        // Roll metadata is built only for AD_SLOT_REQUESTED. All other ad events leave
        // AD_FETCHING_PAYLOAD out.
        val adRollParams = if (event == AdEvent.AD_SLOT_REQUESTED) {
            buildAdRollParams(adInfoPayload)
        } else null
        // A source node needs an asset URI. Without one the ad has no AD_SOURCE entry, rather than
        // an entry holding a null URL.
        val adSourceParams = if (adInfoPayload.assetUri != null) {
            buildAdSourceParams(adInfoPayload)
        } else null
        val adFetchingPosition = adInfoPayload.adIndex
        val adRollIndex = adInfoPayload.adPodIndex
        val adRollName = adInfoPayload.adLoad?.breakType?.value
        val adDuration = adInfoPayload.adLoad?.startTimeOffset?.toLong()
        val adMetadata = adInfoPayload.adMetadata
        val adPlaybackPosition = adInfoPayload.adPlaybackPosition
        // The cursor nests the same adPodIndex that is written directly as AD_ROLL_INDEX.
        val adCursor = adRollIndex?.let { buildAdPodParams(it) }

        // On AD_SLOT_REQUESTED, adRollParams is always non-null, so the result is never null for
        // that event once a payload exists. adCursor and adSourceParams are non-null exactly when
        // adRollIndex and assetUri are. adDuration and adPlaybackPosition only affect this check
        // and are not written below.
        val isEmpty = adId == null &&
                adRollParams == null &&
                adSourceParams == null &&
                adFetchingPosition == null &&
                adRollIndex == null &&
                adRollName == null &&
                adDuration == null &&
                adMetadata == null &&
                adPlaybackPosition == null &&
                adCursor == null

        if (isEmpty) return null

        // adMetadata may be null, in which case the click-through target is passed as null.
        val adProperties = ReadOnlyProperties()
            .withProperty(PropertyKey.AD_CLICK_THROUGH_TARGET, adMetadata?.clickThroughUrl)

        if (adRollParams != null) {
            adProperties.withProperty(PropertyKey.AD_FETCHING_PAYLOAD, adRollParams)
        }

        adProperties
            .withProperty(PropertyKey.AD_ID, adId)
            .withProperty(PropertyKey.AD_ROLL_INDEX, adRollIndex)
            .withProperty(PropertyKey.AD_ROLL_NAME, adRollName)


        if (adSourceParams != null) {
            adProperties.withProperty(PropertyKey.AD_SOURCE, adSourceParams)
        }

        // This takes adIndex, the same value that the roll params store as
        // AD_FETCHING_POSITION_WITHIN_ROLL.
        adProperties.withProperty(PropertyKey.AD_ROLL_POSITION_WITHIN_ROLL, adFetchingPosition)

        if (adCursor != null) {
            adProperties.withProperty(PropertyKey.AD_CURSOR, adCursor)
        }

        return adProperties
    }

    /**
     * Builds source information for an advertisement asset.
     *
     * @param adInfoPayload The payload containing ad source metadata.
     * @return A [ReadOnlyProperties] collection containing the ad URL and MIME type.
     */
    private fun buildAdSourceParams(adInfoPayload: AdInfoPayload): ReadOnlyProperties {
        // When the HLS media file gives no MIME type, LegacyMimeType.ApplicationXMPEGURL is used.
        // AD_MIMETYPE is therefore never null here.
        return ReadOnlyProperties()
            .withProperty(PropertyKey.AD_URL, adInfoPayload.assetUri)
            .withProperty(
                PropertyKey.AD_MIMETYPE,
                adInfoPayload.mediaFile?.hls?.mimeType?.value
                    ?: LegacyMimeType.ApplicationXMPEGURL.value
            )
    }

    /**
     * Builds resource-related metadata associated with the content.
     *
     * @param assetMetadata The playback properties provider containing content metadata.
     * @return A [ReadOnlyProperties] collection with additional metadata such as genres or series details.
     */
    private fun buildResourceMetadataParams(
        assetMetadata: PlaybackProperties
    ): ReadOnlyProperties {
        return ReadOnlyProperties()
            .withProperty(
                PropertyKey.BRAND_NAME,
                assetMetadata.getProperty(PlaybackProperty.CHANNEL_NAME)
            )
            .withProperty(
                PropertyKey.CONTENT_TYPE,
                assetMetadata.getProperty(PlaybackProperty.ASSET_CONTENT_TYPE)
            )
            .withProperty(
                PropertyKey.EXTERNAL_TRACKING_ID,
                assetMetadata.getProperty(PlaybackProperty.EXTERNAL_TRACKING_ID)
            )
            .withProperty(
                PropertyKey.GENRES,
                assetMetadata.getProperty(PlaybackProperty.GENRES)
            )
            .withProperty(
                PropertyKey.TV_SHOW_ID,
                assetMetadata.getProperty(PlaybackProperty.TV_SHOW_ID)
            )
            .withProperty(
                PropertyKey.EPISODE_ID,
                assetMetadata.getProperty(PlaybackProperty.EPISODE_ID)
            )
            .withProperty(
                PropertyKey.EPISODE_NUMBER,
                assetMetadata.getProperty(PlaybackProperty.EPISODE_NUMBER)
            )
            .withProperty(
                PropertyKey.EPISODE_TITLE,
                assetMetadata.getProperty(PlaybackProperty.EPISODE_TITLE)
            )
            .withProperty(
                PropertyKey.SEASON_NUMBER,
                assetMetadata.getProperty(PlaybackProperty.SEASON_NUMBER)
            )
            .withProperty(
                PropertyKey.SERIES_TITLE,
                assetMetadata.getProperty(PlaybackProperty.SERIES_TITLE)
            )
    }

    /**
     * Builds primary content properties derived from [PlaybackProperties].
     *
     * @param assetMetadata The metadata source providing playback information.
     * @return A [ReadOnlyProperties] collection containing content identification and properties.
     */
    private fun buildContentParams(assetMetadata: PlaybackProperties): ReadOnlyProperties {
        return ReadOnlyProperties()
            .withProperty(
                key = PropertyKey.CONTENT_ID,
                value = assetMetadata.getProperty(PlaybackProperty.CONTENT_ID)
            )
            .apply {
                // ODC_ID is written only when present. The other content keys are passed through
                // even when their value is null.
                val odcId = assetMetadata.getProperty(PlaybackProperty.ODC_ID)
                odcId?.let { withProperty(PropertyKey.ODC_ID, it) }
            }

            .withProperty(
                key = PropertyKey.CONTENT_TYPE,
                value = assetMetadata.getProperty(PlaybackProperty.CONTENT_TYPE)
            )

            // Content Title
            .withProperty(
                key = PropertyKey.TITLE,
                value = assetMetadata.getProperty(PlaybackProperty.TITLE)
            )

            // Content Subtitle
            .withProperty(
                key = PropertyKey.SUBTITLE,
                value = assetMetadata.getProperty(PlaybackProperty.SUBTITLE)
            )
            .withProperty(
                key = PropertyKey.CONTENT_RESOURCE_METADATA,
                value = buildResourceMetadataParams(assetMetadata)
            )
    }

    /**
     * Builds error properties from the given error payload.
     *
     * @param errorPayload The payload containing error information, or `null` if no error occurred.
     * @return A [ReadOnlyProperties] collection with error code and message.
     */
    private fun buildErrorParams(errorPayload: ErrorPayload?): ReadOnlyProperties {
        // A null errorPayload yields both keys with null values. ERROR_PAYLOAD is therefore always
        // present, even when no error occurred.
        return ReadOnlyProperties()
            .withProperty(PropertyKey.ERROR_CODE, errorPayload?.errorCode)
            .withProperty(PropertyKey.ERROR_MESSAGE, errorPayload?.errorMessage)
    }

    /**
     * Builds volume-related properties from the current playback state.
     *
     * @param payload the current player info payload
     * @return a [ReadOnlyProperties] instance containing player and device volume levels
     */
    private fun buildVolumeParams(payload: PlayerInfoPayload): ReadOnlyProperties {
        // Either volume may be null when the source value is missing or cannot be normalized.
        return ReadOnlyProperties()
            // populate with player volume levels
            .withProperty(
                PropertyKey.PLAYER_VOLUME,
                trackingVolumeNormalizer.normalizePlayerVolume(
                    payload.playerVolume
                )
            )
            // populate with device volume levels
            .withProperty(
                PropertyKey.DEVICE_VOLUME,
                trackingVolumeNormalizer.normalizeDeviceVolume(
                    payload.deviceVolume
                )
            )
    }

    /**
     * Converts duration to seconds where required.
     *
     * - Live content: returns value as-is
     * - All other content: converts milliseconds → seconds
     *
     * @param timeInMillis normalized duration in **milliseconds**
     * @param assetMetadata playback metadata
     * @return duration in **seconds** (or null)
     */
    private fun convertDurationToSeconds(
        timeInMillis: Long?,
        assetMetadata: PlaybackProperties
    ): Long? {
        // Live is decided by the CONTENT_TYPE metadata string, compared exactly, not by
        // contentInfoPayload.isLivestream. Live values are returned in whatever unit the payload
        // supplied.
        if (assetMetadata.getProperty(PlaybackProperty.CONTENT_TYPE) == "live") {
            return timeInMillis
        }

        // Converts milliseconds to whole seconds, truncating: 90_500 ms gives 90 s. A null input
        // stays null.
        return timeInMillis?.let {
            it.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds
        }
    }

    /**
     * Adds the ad node on top of the shared playback properties. The AD key is written only when
     * the payload carries ad info. It can still be set to null when buildAdParams finds no usable
     * ad fields.
     */
    override fun buildEventProperties(
        event: AdEvent,
        payload: MediaEventPayload,
        assetMetadata: PlaybackProperties
    ): ReadOnlyProperties {
        val baseProps = buildProperties(payload, assetMetadata)

        payload.adInfoPayload?.let {
            // The event matters only for deciding whether roll metadata is nested under
            // AD_FETCHING_PAYLOAD.
            baseProps.withProperty(PropertyKey.AD, buildAdParams(event, it))
        }

        return baseProps
    }

    /**
     * Builds a complete set of playback event properties from the provided tracking payloads.
     *
     * @param payload The unified [MediaEventPayload] containing ad, player, and content information.
     * @param assetMetadata Source metadata providing playback and content details.
     * @return A fully constructed [ReadOnlyProperties] collection representing the playback event state.
     */

    override fun buildProperties(
        payload: MediaEventPayload,
        assetMetadata: PlaybackProperties
    ): ReadOnlyProperties {
        // Player info is read without null checks and must be present. Content info is optional,
        // and its fields become null when it is absent.
        val playerInfo = payload.playerInfoPayload

        return ReadOnlyProperties()
            .withProperty(
                PropertyKey.CONTENT_RESOURCE,
                buildContentParams(assetMetadata)
            )
            .withProperty(
                PropertyKey.VOLUME_STATE,
                buildVolumeParams(playerInfo)
            )
            .withProperty(
                PropertyKey.DURATION,
                convertDurationToSeconds(playerInfo.duration, assetMetadata)
            )
            .withProperty(
                PropertyKey.POSITION,
                convertDurationToSeconds(playerInfo.position, assetMetadata)
            )
            .withProperty(
                PropertyKey.IS_LIVESTREAM,
                payload.contentInfoPayload?.isLivestream
            )
            .withProperty(
                PropertyKey.IS_MUTED,
                playerInfo.isMuted
            )
            .withProperty(PropertyKey.MEDIA_TYPE, playerInfo.mediaType?.type)
            .withProperty(
                PropertyKey.BITRATE,
                payload.contentInfoPayload?.bitrate
            )
            .withProperty(
                key = PropertyKey.PLAYER_ID,
                value = playerInfoProvider.playerInfo.playerId
            )
            .withProperty(
                key = PropertyKey.PLAYER_VERSION,
                value = playerInfoProvider.playerInfo.playerVersion
            )
            .withProperty(
                PropertyKey.ENTITLEMENT_TOKEN,
                payload.contentInfoPayload?.entitlementToken
            )
            .withProperty(
                PropertyKey.ERROR_PAYLOAD,
                buildErrorParams(payload.contentInfoPayload?.errorPayload)
            )
    }

    companion object
}
