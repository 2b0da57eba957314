/*
 * Clears a pending content resource once the JS UI state shows that its video has hit a required
 * action or an error. Only JsUiStateUpdate events are checked, and only while the native player
 * state holds a pending resource. The playing item is matched by comparing its id with the
 * resource's videoId.
 */
package app.player.handlers

import de.ixviren.player.core.models.PlayerEvent
import dispatch.EventDispatcher
import app.player.dispatch.EventHandlers.EventHandler
import player.api.NativePlayerStateStore
import app.core.app.LogConfigBuilder

class PendingContentResourceHandler(
    private val nativePlayerStateStore: NativePlayerStateStore,
    private val eventDispatcher: EventDispatcher,
) : EventHandler<PlayerEvent> {
    override suspend fun handle(event: PlayerEvent) {
        if (event is PlayerEvent.JsToNativePlayerEvent.JsUiStateUpdate) {
            val pendingResource =
                nativePlayerStateStore.getNativePlayerState().value.pendingContentResource
                    ?: return

            val jsUiState = event.jsUiState
            val playlistIndex = jsUiState.playlistIndex
            val playingItem =
                playlistIndex
                    ?.let { index -> jsUiState.playlist.getOrNull(index) }

            LogConfigBuilder.telemetry().flush()

            // Updates about any other item leave the pending resource in place.
            if (playingItem?.id != pendingResource.videoId) {
                return
            }

            if (jsUiState.requiredAction != null || jsUiState.error != null) {
                LogConfigBuilder.telemetry().flush()
                // Clearing goes through the dispatcher as an event rather than by writing to the
                // store directly.
                eventDispatcher.dispatchEvent(PlayerEvent.NativeToNativePlayerEvent.ClearPendingContentResource)
            }
        }
    }
}
