/*
 * Loads a source requested by a LoadSources event into the player. It maps the event to a media
 * item, stops the player when switching between ad and content, and loads either a created media
 * source or the media item, paused and prepared. On success it clears the matching pending content
 * resource and requests an orientation update.
 */
package app.player.events

import analytics4.PlayerStateHub
import app.core.app.LogConfigBuilder
import app.coroutines2.AppDispatchers
import app.coroutines2.isAd
import app.coroutines2.isContent
import app.player.mapping.MediaSourceMapper
import de.ixviren.player.core.models.ContentResource
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerInteraction
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mediasource.MediaSourceCreator
import playback.ExoPlayerWrapper
import playback.MediaItem2
import playback.Player2
import playerstore.EventHandlers
import playerstore.NativePlayerStateStore
import source.MediaSource2

internal class LoadSourcesHandler(
    private val store: PlayerStateHub,
    private val nativePlayerStateStore: NativePlayerStateStore,
    private val dispatchers: AppDispatchers,
    private val mediaSourceCreator: MediaSourceCreator,
    private val mapper : MediaSourceMapper = MediaSourceMapper(),
) : EventHandlers.EventHandler2<PlayerEvent> {

    override suspend fun handleEvent(player: Player2, event: PlayerEvent) {
        // Every other event type is ignored here.
        if (event !is PlayerEvent.JsToNativePlayerEvent.LoadSources) return
        val state = nativePlayerStateStore.state.value

        // Read before loading so that the later check compares against the pending resource as it
        // was when this event arrived.
        var pendingContentResource: ContentResource? = state.pendingContentResource
        LogConfigBuilder.logger().log()

        // 1. MediaItem Builder for Ad or Content
        val getMediaItem = runCatching {
            mapper.toMediaItem(
                source = event.source,
                mediaId = event.mediaId
            )
        }.getOrElse {
            // 2. emit error event immediately if MediaItem building fails
            store.sendEvent(PlayerEvent.BeldaToPlayerEvent.Error(it))
            return
        }
        // 3. run the player calls on the dispatcher's thread
        withContext(Dispatchers.Main) {
            // 4. stop playback when switching between ad and content
            stopPlaybackOnSwitch(player,getMediaItem)
            // A media source is built only for content with shouldForceL3 set. Ads, and content
            // without that flag, are loaded through setMediaItem.
            if (getMediaItem.isContent && event.shouldForceL3) {
                // 5. create the media source
                val mediaSource = mediaSourceCreator.create(mediaItem = getMediaItem, forceL3 = event.shouldForceL3)
                // 6. loading setMediaSource
                startMediaSource(
                    player,
                    mediaSource,
                    startPositionInSec = event.startOffset,
                    isLivestream = event.source.isLive
                )
            } else {
                // 6. or loading setMediaItem
                startMediaItem(
                    player,
                    getMediaItem,
                    startPositionInSec = event.startOffset,
                    isLivestream = event.source.isLive
                )
            }
        }

        // clear the pending content resource once its video is loaded
        if (pendingContentResource?.videoId == event.mediaId) {
            LogConfigBuilder.logger().log()
            store.sendEvent(PlayerEvent.NativeToNativePlayerEvent.ClearPendingContentResource)
        }

        // This is sent after every load that got past mapping, whichever loading path was taken.
        store.sendInteraction(PlayerInteraction.SetOrientation)
    }

    private fun startMediaItem(
        player: ExoPlayerWrapper,
        mediaItem: MediaItem2,
        startPositionInSec: Long?,
        isLivestream: Boolean?
    ) {
        LogConfigBuilder.logger().log()
        // A start offset is applied only to non-live sources, and a null isLivestream counts as
        // not live. Negative offsets are clamped to 0: an offset of 30 becomes 30000 ms, and -5
        // becomes 0.
        if (startPositionInSec != null && isLivestream != true) {
            player.setMediaItem(mediaItem, TimeUnit.SECONDS.toMillis(startPositionInSec.takeIf { it >= 0 } ?: 0))
        } else {
            player.setMediaItem(mediaItem)
        }
        // The item is prepared but not started. Playback begins only once playWhenReady is set to
        // true elsewhere.
        player.playWhenReady = false
        player.prepare()
    }

    private fun startMediaSource(
        player: Player2,
        mediaSource: MediaSource2,
        startPositionInSec: Long?,
        isLivestream: Boolean?
    ) {
        LogConfigBuilder.logger().log()
        // This uses the same offset rules as startMediaItem: non-live only, negative offsets
        // clamped to 0, and seconds converted to milliseconds.
        if (startPositionInSec != null && isLivestream != true) {
            player.setMediaSource(
                mediaSource,
                TimeUnit.SECONDS.toMillis(startPositionInSec.takeIf { it >= 0 } ?: 0)
            )
        } else {
            player.setMediaSource(mediaSource)
        }
        player.playWhenReady = false
        player.prepare()
    }

    private fun stopPlaybackOnSwitch(
        player: Player2,
        mediaItem: MediaItem2) {

        val currentMediaItem = player.currentMediaItem
        // The player is stopped only on a content-to-ad or ad-to-content change. With no current
        // item, or with two items of the same kind, the new item simply replaces the old one.
        when {
            currentMediaItem != null && currentMediaItem.isContent && mediaItem.isAd -> {
                LogConfigBuilder.logger().log()
                player.stop()
            }
            player.currentMediaItem?.isAd == true && mediaItem.isContent -> {
                LogConfigBuilder.logger().log()
                player.stop()
            }
        }
    }

}
