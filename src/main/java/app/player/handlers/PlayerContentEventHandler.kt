/*
 * Builds "watch next" content for an ODC live resource. On FetchOdcWatchNextEvent, handle launches
 * a coroutine on the IO dispatcher in the injected scope and returns without waiting. The
 * coroutine loads the TV show's brand assets, converts live and ODC assets into content resources,
 * and dispatches AddedLiveContent for each live ODC resource whose event id is not yet found in
 * the current player state's playlist. Other events are ignored.
 */
package app.player.handlers

import app.coroutines2.AppDispatchers
import app.core.app.LogConfigBuilder
import dispatch.EventDispatcher
import app.player.dispatch.EventHandlers
import player.api.NativePlayerStateStore
import content.ContentResourceRepository
import de.ixviren.player.core.models.ContentResource
import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.PlayableAsset
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.ext.findOdcContentResourceInPlaylist
import app.coroutines2.OdcResourceMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PlayerContentEventHandler(
    private val scope: CoroutineScope,
    private val nativePlayerStateStore: NativePlayerStateStore,
    private val eventDispatcher: EventDispatcher,
    private val metadataProvider: ContentResourceRepository,
    private val dispatchers: AppDispatchers
) : EventHandlers.EventHandler<PlayerEvent> {

    /** Dispatches every live ODC resource whose event is not yet in the playlist. */
    private suspend fun addMissingLiveContent(contentResources: List<ContentResource>) {
        // The state is read once, so every resource in this pass is checked against the same
        // snapshot.
        val playerState = nativePlayerStateStore.getNativePlayerState().value

        contentResources.forEach { newResource ->
            val newEventId = (newResource as? ContentResource.LiveOdcContentResource)?.eventId
            val existingResource = newEventId?.let { playerState.findOdcContentResourceInPlaylist(it) }

            // For example, with resources holding event ids A and B, and A already in the
            // playlist, only B is dispatched.
            if (newEventId != null && existingResource == null) {
                eventDispatcher.dispatchEvent(
                    PlayerEvent.NativeToNativePlayerEvent.AddedLiveContent(
                        contentResource = newResource,
                        null
                    )
                )
            }
        }
    }

    /** Loads the assets of the resource's TV show and maps them to content resources, or null if none were loaded. */
    private suspend fun fetchWatchNextResources(
        contentResource: ContentResource.LiveOdcContentResource
    ): List<ContentResource>? {
        // A null result from the repository returns null, so nothing is dispatched. An empty asset
        // list instead yields an empty list.
        val assets = metadataProvider.fetchBrandAssets(contentResource.tvShowId) ?: return null
        val relatedResources = buildList {
            assets.forEach { asset ->
                val resource = when (asset) {
                    is PlayableAsset.LivePlayableAsset -> {
                        ContentResource.LiveContentResource(
                            tvShowId = asset.tvShowId,
                            infOnlineCode = asset.agofCode,
                            externalTrackingId = asset.externalTrackingId,
                            videoId = asset.streamId,
                            channelId = asset.channelId,
                            brandLogoUrl = asset.brandLogoUrl,
                            brandName = asset.brandName,
                            contentType = ContentType.Live,
                            posterImage = asset.poster,
                            streamQuality = if (asset.streamingQuality == ContentResource.StreamingQuality.HD) {
                                ContentResource.StreamingQuality.HD
                            } else {
                                ContentResource.StreamingQuality.SD
                            },
                            requiredSubscription = if (asset.requiresSubscription) {
                                ContentResource.RequiredSubscription.PLUS
                            } else {
                                ContentResource.RequiredSubscription.NONE
                            },
                            subtitle = asset.subtitle,
                            title = asset.title,
                            stillImage = asset.stillImage,
                            duration = asset.duration?.toInt(),
                            vibrantColor = asset.vibrantColor,
                            startTime = asset.startTime,
                            endTime = asset.endTime
                        )
                    }

                    is PlayableAsset.OdcPlayableAsset -> {
                        // ODC assets are converted by the shared mapper rather than field by
                        // field.
                        OdcResourceMapper.map(asset)
                    }

                    else -> {
                        // Other asset types are dropped instead of failing the whole list.
                        null
                    }
                }
                // Null results are skipped, so the list holds only converted resources.
                if (resource != null) {
                    add(resource)
                }
            }
        }

        return relatedResources
    }

    override suspend fun handle(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.NativeToNativePlayerEvent.FetchOdcWatchNextEvent -> {
                LogConfigBuilder.enableUi().debug()

                // handle returns as soon as this coroutine is started. The fetch and dispatch then
                // run in the injected scope on the IO dispatcher.
                scope.launch(dispatchers.ioDispatcher()) {
                    val relatedResources = fetchWatchNextResources(event.contentResource)
                    if (relatedResources != null) {
                        addMissingLiveContent(relatedResources)
                    }
                }
            }

            else -> {}
        }
    }

}
