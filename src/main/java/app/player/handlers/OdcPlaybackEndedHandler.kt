/*
 * Decides what plays after a live on-demand (ODC) item ends. On PlaybackStateIsEnded it reads
 * playback info from PlayerStateHub and the native playlist from NativePlayerStateStore. It then
 * finds the current item in the channel's sorted ODC playlist. Depending on where the next
 * position falls, it either sends a prepare event for the following item or asks the channel to
 * restart.
 */
package app.player.handlers

import app.coroutines2.OdcResourceMapper
import analytics4.PlayerStateHub
import de.ixviren.player.core.models.ContentResource
import de.ixviren.player.core.models.NativePlayerState
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerEvent.BeldaToPlayerEvent
import de.ixviren.player.core.models.PlayerEvent.BeldaToPlayerEvent.PrepareLiveVideoPlayback
import de.ixviren.player.core.models.PlayerEvent.NativeToNativePlayerEvent
import de.ixviren.player.core.models.ext.getSortedOdcPlaylistForCurrentChannel
import app.player.dispatch.EventHandlers.EventHandler
import player.api.NativePlayerStateStore
import app.core.app.LogConfigBuilder

internal class OdcPlaybackEndedHandler(
    private val nativePlayerStateStore: NativePlayerStateStore,
    private val store: PlayerStateHub,
) : EventHandler<PlayerEvent> {
    /**
     * Returns the position after the current item, or null when the item is not in the list;
     * indexOf matches by equals. The result is therefore at least 1 and at most the list size.
     */
    private fun nextIndexOf(
        liveOdcContentResource: ContentResource.LiveOdcContentResource,
        listOfContentResources: List<ContentResource.LiveOdcContentResource>,
    ): Int? {
        val indexOfCurrent = listOfContentResources.indexOf(liveOdcContentResource)

        if (indexOfCurrent < 0) {
            return null
        }

        return indexOfCurrent + 1
    }

    /**
     * With playlistSize 3, next indices 0 to 2 give NEXT_INDEX, 3 gives RESTART_ODC, and anything
     * else gives UNKNOWN.
     */
    private fun classifyNextIndex(
        nextIndex: Int,
        playlistSize: Int,
    ): PlaylistNavigationMode =
        when {
            nextIndex in 0..<playlistSize -> PlaylistNavigationMode.NEXT_INDEX
            nextIndex == playlistSize -> PlaylistNavigationMode.RESTART_ODC
            else -> PlaylistNavigationMode.UNKNOWN
        }

    override suspend fun handle(event: PlayerEvent) {
        if (event == BeldaToPlayerEvent.PlaybackStateIsEnded) {
            LogConfigBuilder.enableUi().message()

            val playbackInfo = store.playbackInfo.value
            val isLiveOdcChannel = playbackInfo?.isLiveOnDemandChannel
            val isAdPlayback = playbackInfo?.isAdPlayback

            // A missing playbackInfo makes both values null, and handling continues. Only an
            // explicit non-ODC channel or an active ad stops it.
            if (isLiveOdcChannel == false || isAdPlayback == true) {
                return
            }

            val observedNativeState: NativePlayerState = nativePlayerStateStore.getNativePlayerState().value

            // Null when the native state has no playlist index or the index is outside the
            // playlist.
            val currentContentResource =
                observedNativeState.playlistIndex?.let { index ->
                    observedNativeState.playlist.getOrNull(index)
                }
            if (currentContentResource !is ContentResource.LiveOdcContentResource) {
                return
            }

            val playlist: List<ContentResource.LiveOdcContentResource>? =
                observedNativeState.getSortedOdcPlaylistForCurrentChannel()
            // The current item must also be found in this sorted channel list. If it is not,
            // nextIndexOf returns null and the handler stops.
            if (playlist.isNullOrEmpty()) {
                return
            }

            val nextIndex = nextIndexOf(currentContentResource, playlist) ?: return

            // With a sorted playlist of 3 and the current item at index 0, nextIndex is 1, and
            // item 1 is prepared with "watchnext". With the current item at index 2, nextIndex is
            // 3, which equals the size, so the channel restarts.
            when (classifyNextIndex(nextIndex, playlist.size)) {
                PlaylistNavigationMode.NEXT_INDEX -> {
                    playlist.getOrNull(nextIndex)?.let {
                        store.sendEvent(
                            PrepareLiveVideoPlayback(
                                OdcResourceMapper.map(it),
                                "watchnext",
                            ),
                        )
                    }
                }

                PlaylistNavigationMode.RESTART_ODC -> {
                    store.sendEvent(NativeToNativePlayerEvent.RestartOdcChannelEvent)
                }

                else -> {
                    // do nothing
                }
            }
        }
    }
}
