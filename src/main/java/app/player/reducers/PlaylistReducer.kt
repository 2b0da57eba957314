/*
 * Maintains the playlist part of the player state: the list of content resources, the current
 * index, a pending resource and a stopped-for-HbbTV flag. Most events are plain copies with one or
 * two fields changed. Adding content appends to the end of the list. An update merges resources
 * into existing entries by video id on the default dispatcher. An index change coming from the
 * JavaScript side is resolved by looking up the matching entry rather than by taking an index.
 */
package app.player.reducers

import app.coroutines2.AppDispatchers
import app.core.app.LogConfigBuilder
import de.ixviren.player.core.models.ContentResource
import de.ixviren.player.core.models.NativePlayerState
import de.ixviren.player.core.models.PlayerEvent
import kotlinx.coroutines.withContext
import reducer.PlayerEventReducer

/**
 * The dispatchers are used only to move the content resource merge onto the default dispatcher.
 */
class PlaylistReducer(private val dispatchers: AppDispatchers) : PlayerEventReducer {
    override fun accepts(playerEvent: PlayerEvent): Boolean = playerEvent is PlayerEvent.NativeToNativePlayerEvent.PlaylistIndexChanged
        || playerEvent is PlayerEvent.NativeToNativePlayerEvent.AddedLiveContent
        || playerEvent is PlayerEvent.NativeToNativePlayerEvent.SetPendingContentResourceEvent
        || playerEvent is PlayerEvent.NativeToNativePlayerEvent.ClearPendingContentResource
        || playerEvent is PlayerEvent.NativeToNativePlayerEvent.UpdateContentResources
        || playerEvent is PlayerEvent.NativeToNativePlayerEvent.AddedVodContent
        || playerEvent is PlayerEvent.NativeToNativePlayerEvent.StopPlayerForHbbtv
        || playerEvent is PlayerEvent.NativeToNativePlayerEvent.RestartPlayerForHbbtv
        || playerEvent is PlayerEvent.JsToNativePlayerEvent.PlaylistIndexChanged

    override suspend fun reduce(
        playerEvent: PlayerEvent,
        playerState: NativePlayerState,
    ): NativePlayerState {
        LogConfigBuilder.logger().log()
        // For both add events, a null index keeps the current one, so appending content leaves the
        // playlist position alone unless the event names a new one. The live event appends a
        // single resource, and the VOD event appends a list.
        return when (playerEvent) {
            is PlayerEvent.NativeToNativePlayerEvent.PlaylistIndexChanged ->
                playerState.copy(
                    playlistIndex = playerEvent.index,
                )

            is PlayerEvent.NativeToNativePlayerEvent.AddedLiveContent ->
                playerState.copy(
                    playlistIndex = playerEvent.index ?: playerState.playlistIndex,
                    playlist = playerState.playlist + playerEvent.contentResource,
                )

            is PlayerEvent.NativeToNativePlayerEvent.AddedVodContent ->
                playerState.copy(
                    playlistIndex = playerEvent.index ?: playerState.playlistIndex,
                    playlist = playerState.playlist + playerEvent.contentResources,
                )

            is PlayerEvent.NativeToNativePlayerEvent.ClearPendingContentResource ->
                playerState.copy(
                    pendingContentResource = null,
                )

            is PlayerEvent.NativeToNativePlayerEvent.SetPendingContentResourceEvent ->
                playerState.copy(
                    pendingContentResource = playerEvent.contentResource,
                )

            is PlayerEvent.NativeToNativePlayerEvent.UpdateContentResources ->
                // Merging the updated resources into the playlist runs off the caller's dispatcher
                withContext(dispatchers.defaultDispatcher()) {
                    applyContentResources(
                        contentResources = playerEvent.contentResources,
                        playerState = playerState,
                    )
                }

            is PlayerEvent.JsToNativePlayerEvent.PlaylistIndexChanged -> {
                // The first entry with the same asset id and content type wins. indexOfFirst gives
                // -1 when nothing matches, and takeIf turns that into null. With a playlist [X, Y]
                // where only Y matches, newIndex is 1.
                val newIndex = playerState
                    .playlist
                    .indexOfFirst { contentResource ->
                        (contentResource.assetId == playerEvent.assetId) && (contentResource.contentType == playerEvent.contentType)
                    }
                    .takeIf { it >= 0 }
                LogConfigBuilder.logger().log()
                // When no entry matches, newIndex is null and the current index is kept, so an
                // unknown asset never clears or resets the position in the playlist.
                if (newIndex != playerState.playlistIndex) {
                    playerState.copy(
                        playlistIndex = newIndex ?: playerState.playlistIndex,
                    )
                } else {
                    playerState
                }
            }

            is PlayerEvent.NativeToNativePlayerEvent.StopPlayerForHbbtv -> {
                LogConfigBuilder.logger().log()
                playerState.copy(
                    isStoppedForHbbtv = true,
                )
            }

            is PlayerEvent.NativeToNativePlayerEvent.RestartPlayerForHbbtv -> {
                LogConfigBuilder.logger().log()
                playerState.copy(
                    isStoppedForHbbtv = false,
                )
            }
            else -> playerState
        }
    }

    /**
     * Replaces each playlist entry with the first update that shares its video id and keeps the
     * rest. The list never grows or shrinks, so updates without a matching entry are dropped. For
     * example, playlist [A(v1), B(v2)] with updates [B2(v2), C(v3)] gives [A, B2].
     */
    private fun applyContentResources(
        contentResources: List<ContentResource>,
        playerState: NativePlayerState,
    ): NativePlayerState = playerState.copy(
        playlist = playerState.playlist.map { currentContentResource ->
            contentResources.firstOrNull { contentResource ->
                contentResource.videoId == currentContentResource.videoId
            } ?: currentContentResource
        },
    )
}
