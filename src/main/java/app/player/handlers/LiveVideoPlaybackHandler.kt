package app.player.handlers

import common.mapToJsContentResource
import de.ixviren.player.core.models.ContentResource
import de.ixviren.player.core.models.ContentResource.RequiredSubscription
import de.ixviren.player.core.models.ContentResource.StreamingQuality
import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.InitErrorType
import de.ixviren.player.core.models.PlayableAsset
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerUiState
import events.EventDispatcher
import app.player.dispatch.EventHandlers
import events.StateUpdater
import kotlinx.serialization.json.Json
import app.core.app.LogConfigBuilder

/**
 * Handler for live video playback events.
 *
 * Handles:
 * - PrepareLiveVideoPlayback: Prepare live video playback for LiveTv/LiveOdc
 */
class LiveVideoPlaybackHandler(
    private val eventDispatcher: EventDispatcher,
    private val stateUpdater: StateUpdater
) : EventHandlers.EventHandler<PlayerEvent> {

    override suspend fun handle(event: PlayerEvent) {
        if (event !is PlayerEvent.BeldaToPlayerEvent.PrepareLiveVideoPlayback) return

        LogConfigBuilder.enableUi().getListener()
        // ODC is decided from the asset type before mapping. Every error below then reports
        // LiveOdcAssetPrepareError for ODC assets and LiveAssetPrepareError otherwise.
        val isOdcChannel = event.livestreamAsset is PlayableAsset.OdcPlayableAsset

        // Only live and ODC assets produce a resource. Any other asset type yields null and ends
        // in the init error below.
        val contentResource = when (val assetPlayable = event.livestreamAsset) {
            is PlayableAsset.LivePlayableAsset -> ContentResource.LiveContentResource(
                streamId = assetPlayable.streamId,
                schedulerStreamId = assetPlayable.externalTrackingId,
                agofStreamId = assetPlayable.agofCode,
                streamType = ContentType.Live,
                streamPosterUrl = assetPlayable.poster,
                requiredSubscription = if (assetPlayable.requiresSubscription) RequiredSubscription.PLUS else RequiredSubscription.NONE,
                streamTitle = assetPlayable.title,
                tvShowId = assetPlayable.tvShowId,
                quality = if (assetPlayable.streamingQuality == ContentResource.StreamingQuality.HD) {
                    StreamingQuality.HD
                } else {
                    // Any quality other than HD falls back to SD.
                    StreamingQuality.SD
                },
                brandLogoUrl = assetPlayable.brandLogoUrl,
                brandName = assetPlayable.brandName,
                stillUrl = assetPlayable.stillImage,
                vibrantColor = assetPlayable.vibrantColor,
                duration = assetPlayable.duration?.toInt(),
                episodeTitle = assetPlayable.subtitle,
                videoId = assetPlayable.referrerUrl,
                channelId = assetPlayable.channelId,
                startTime = assetPlayable.startTime,
                endTime = assetPlayable.endTime
            )

            is PlayableAsset.OdcPlayableAsset -> assetPlayable.mapToJsContentResource()

            else -> null
        }

        if (contentResource == null) {
            stateUpdater.updateState(
                reason = PlayerUiState.PlaybackError.InitError(
                    initErrorType = if (isOdcChannel) InitErrorType.LiveOdcAssetPrepareError else InitErrorType.LiveAssetPrepareError,
                    message = "Empty ContentResource before serialization!"
                )
            )
            return
        }

        // If encoding fails, the failure is logged through player tracing and becomes an init
        // error. No setup event is dispatched in that case.
        val resourceJson = runCatching {
            Json.encodeToJsonElement(ContentResource.serializer(), contentResource)
        }.onFailure {
            LogConfigBuilder.enablePlayerTracingEvents().getListener()
        }.getOrElse {
            stateUpdater.updateState(
                reason = PlayerUiState.PlaybackError.InitError(
                    initErrorType = if (isOdcChannel) {
                        InitErrorType.LiveOdcAssetPrepareError
                    } else {
                        InitErrorType.LiveAssetPrepareError
                    },
                    message = "Can't encode ContentResource to JsonElement"
                )
            )
            return
        }

        // A missing channelId stops setup with an init error, even though the resource has already
        // been encoded.
        val channelId = event.channelId ?: run {
            stateUpdater.updateState(
                reason = PlayerUiState.PlaybackError.InitError(
                    initErrorType = if (isOdcChannel) {
                        InitErrorType.LiveOdcAssetPrepareError
                    } else {
                        InitErrorType.LiveAssetPrepareError
                    },
                    message = "Unsupported type (${event.livestreamAsset::class.java}) of PlayableAsset provided!"
                )
            )
            return
        }
        // A null eventId becomes an empty string, so the ODC check below catches both null and
        // empty.
        val eventId = event.eventId.orEmpty()

        // Live TV may continue with an empty eventId. ODC playback cannot, so it stops here with
        // an ODC init error.
        if (isOdcChannel && eventId.isEmpty()) {
            stateUpdater.updateState(
                reason = PlayerUiState.PlaybackError.InitError(
                    initErrorType = InitErrorType.LiveOdcAssetPrepareError,
                    message = "We are trying to play ODC channel with empty eventId (channelId = $channelId)!"
                )
            )
            return
        }

        // This is reached only when the resource, its JSON and channelId are all present. Exactly
        // one setup event is dispatched: the ODC one carries eventId, the live TV one does not.
        eventDispatcher.dispatch(
            if (isOdcChannel) {
                PlayerEvent.BeldaToPlayerEvent.SetupLiveVideoPlayback.SetupLiveOdcPlayback(
                    jsContentResource = resourceJson,
                    channelId = channelId,
                    contentResource = contentResource,
                    eventId = eventId
                )
            } else {
                PlayerEvent.BeldaToPlayerEvent.SetupLiveVideoPlayback.SetupLiveTvPlayback(
                    jsContentResource = resourceJson,
                    channelId = channelId,
                    contentResource = contentResource
                )
            }
        )
    }
}
