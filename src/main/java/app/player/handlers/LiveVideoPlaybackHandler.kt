/*
 * Turns a PrepareLiveVideoPlayback event into a setup event for live TV or live ODC playback. It
 * builds a ContentResource from the event's asset, field by field for a LivePlayableAsset or
 * through OdcResourceMapper for an OdcPlayableAsset, then encodes it to a JSON element and
 * resolves the channel and event ids. When any of these steps fails, the handler sets an InitError
 * UI state through stateUpdater and returns, so nothing is dispatched. Only when every step
 * succeeds does it dispatch SetupLiveOdcPlayback or SetupLiveTvPlayback, carrying both the JSON
 * element and the resource object.
 */
package app.player.handlers

import app.coroutines2.OdcResourceMapper
import de.ixviren.player.core.models.ContentResource
import de.ixviren.player.core.models.ContentResource.RequiredSubscription
import de.ixviren.player.core.models.ContentResource.StreamingQuality
import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.InitErrorType
import de.ixviren.player.core.models.PlayableAsset
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerUiState
import dispatch.EventDispatcher
import app.player.dispatch.EventHandlers
import player.api.StateUpdater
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
        // Any other PlayerEvent returns at once, with no state change and no dispatch.
        if (event !is PlayerEvent.BeldaToPlayerEvent.PrepareLiveVideoPlayback) return

        LogConfigBuilder.enableUi().getListener()
        // Decided once from the asset type, this flag picks the error type in each failure branch
        // and which setup event is dispatched.
        val isOdcChannel = event.livestreamAsset is PlayableAsset.OdcPlayableAsset

        // For a live asset, requiresSubscription = true maps to PLUS and false to NONE, and a
        // duration is narrowed with toInt(); any asset that is neither live nor ODC yields null.
        val contentResource = when (val assetPlayable = event.livestreamAsset) {
            is PlayableAsset.LivePlayableAsset -> ContentResource.LiveContentResource(
                videoId = assetPlayable.streamId,
                externalTrackingId = assetPlayable.externalTrackingId,
                infOnlineCode = assetPlayable.agofCode,
                contentType = ContentType.Live,
                posterImage = assetPlayable.poster,
                requiredSubscription = if (assetPlayable.requiresSubscription) RequiredSubscription.PLUS else RequiredSubscription.NONE,
                title = assetPlayable.title,
                tvShowId = assetPlayable.tvShowId,
                streamQuality = if (assetPlayable.streamingQuality == ContentResource.StreamingQuality.HD) {
                    // Only an HD source stays HD; every other quality value falls to SD below.
                    StreamingQuality.HD
                } else {
                    StreamingQuality.SD
                },
                brandLogoUrl = assetPlayable.brandLogoUrl,
                brandName = assetPlayable.brandName,
                stillImage = assetPlayable.stillImage,
                vibrantColor = assetPlayable.vibrantColor,
                duration = assetPlayable.duration?.toInt(),
                subtitle = assetPlayable.subtitle,
                channelId = assetPlayable.channelId,
                startTime = assetPlayable.startTime,
                endTime = assetPlayable.endTime
            )

            is PlayableAsset.OdcPlayableAsset -> OdcResourceMapper.map(assetPlayable)

            else -> null
        }

        // Null here means the asset type matched neither branch above, so nothing can be
        // serialized.
        if (contentResource == null) {
            stateUpdater.setPlayerUiState(
                newState = PlayerUiState.PlaybackError.InitError(
                    errorType = if (isOdcChannel) InitErrorType.LiveOdcAssetPrepareError else InitErrorType.LiveAssetPrepareError,
                    message = "Empty ContentResource before serialization!"
                )
            )
            return
        }

        // runCatching turns an encoding exception into an InitError state instead of letting it
        // escape the suspend handler.
        val resourceJson = runCatching {
            Json.encodeToJsonElement(ContentResource.serializer(), contentResource)
        }.onFailure {
            LogConfigBuilder.enableTracing().getListener()
        }.getOrElse {
            stateUpdater.setPlayerUiState(
                newState = PlayerUiState.PlaybackError.InitError(
                    errorType = if (isOdcChannel) {
                        InitErrorType.LiveOdcAssetPrepareError
                    } else {
                        InitErrorType.LiveAssetPrepareError
                    },
                    message = "Can't encode ContentResource to JsonElement"
                )
            )
            return
        }

        // A null channel id stops handling, and the error message names the asset's runtime class.
        val channelId = event.getChannelId() ?: run {
            stateUpdater.setPlayerUiState(
                newState = PlayerUiState.PlaybackError.InitError(
                    errorType = if (isOdcChannel) {
                        InitErrorType.LiveOdcAssetPrepareError
                    } else {
                        InitErrorType.LiveAssetPrepareError
                    },
                    message = "Unsupported type (${event.livestreamAsset::class.java}) of PlayableAsset provided!"
                )
            )
            return
        }
        // A missing event id becomes an empty string, which live TV accepts but the ODC check
        // below rejects.
        val eventId = event.getEventId().orEmpty()

        // ODC playback needs a non-empty event id, so the error here is always the ODC error type
        // and includes the channel id for context.
        if (isOdcChannel && eventId.isEmpty()) {
            stateUpdater.setPlayerUiState(
                newState = PlayerUiState.PlaybackError.InitError(
                    errorType = InitErrorType.LiveOdcAssetPrepareError,
                    message = "We are trying to play ODC channel with empty eventId (channelId = $channelId)!"
                )
            )
            return
        }

        // Both setup events carry the same JSON, channel id and resource; only the ODC variant
        // adds the event id as odcEventId.
        eventDispatcher.dispatchEvent(
            if (isOdcChannel) {
                PlayerEvent.BeldaToPlayerEvent.SetupLiveVideoPlayback.SetupLiveOdcPlayback(
                    serializedContent = resourceJson,
                    channelId = channelId,
                    contentResource = contentResource,
                    odcEventId = eventId
                )
            } else {
                PlayerEvent.BeldaToPlayerEvent.SetupLiveVideoPlayback.SetupLiveTvPlayback(
                    serializedContent = resourceJson,
                    channelId = channelId,
                    contentResource = contentResource
                )
            }
        )
    }
}
