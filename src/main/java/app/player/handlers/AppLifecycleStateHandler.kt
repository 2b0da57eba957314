/*
 * Turns app foreground and background events into native state events and, when the app comes back
 * to the foreground, decides whether live playback must restart. Each lifecycle event flushes
 * telemetry and is then forwarded through the native state emitter. Other player events have no
 * effect. On foregrounding, the current item is read from the native player state store. Only for
 * live content is one of two restart UI actions sent to the state hub, chosen by the HbbTV stop
 * flag.
 */
package app.player.handlers

import analytics4.PlayerStateHub
import de.ixviren.player.core.js.NativeStateEventEmitter
import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.NativeStateEvent
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerUiAction
import app.player.dispatch.EventHandlers.EventHandler
import player.api.NativePlayerStateStore
import app.core.app.LogConfigBuilder

class AppLifecycleStateHandler(
    private val nativeStateEmitter: NativeStateEventEmitter,
    private val store: PlayerStateHub,
    private val nativePlayerStateStore: NativePlayerStateStore,
) : EventHandler<PlayerEvent> {
    override suspend fun handle(event: PlayerEvent) {
        // Only the two lifecycle events map to a native event. Any other event gives null, which
        // skips the flush and forward below.
        val nativeEvent =
            when (event) {
                PlayerEvent.BeldaToPlayerEvent.AppForegrounded -> NativeStateEvent.AppForegrounded
                PlayerEvent.BeldaToPlayerEvent.AppBackgrounded -> NativeStateEvent.AppBackgrounded
                else -> null
            }
        if (nativeEvent != null) {
            LogConfigBuilder.telemetry().flush()
            nativeStateEmitter.forward(nativeEvent)
        }
        if (event == PlayerEvent.BeldaToPlayerEvent.AppForegrounded) {
            // The item is looked up through playlistIndex, so a null index or an index past the
            // playlist end gives a null item and no restart action.
            val currentState = nativePlayerStateStore.getNativePlayerState().value
            val currentItem =
                currentState.playlistIndex
                    ?.let { index -> currentState.playlist.getOrNull(index) }
            val isStoppedForHbbTv = nativePlayerStateStore.getNativePlayerState().value.isStoppedForHbbtv

            // Non-live items and a missing item fall through both branches and send nothing.
            if (
                currentItem?.contentType == ContentType.Live &&
                    isStoppedForHbbTv.not()
            ) {
                store.sendUiAction(PlayerUiAction.UserInteraction.RestartPlayback)
            } else if (
                currentItem?.contentType == ContentType.Live &&
                isStoppedForHbbTv
            ) {
                store.sendUiAction(PlayerUiAction.StateChange.RestartLiveTvForHbbtv)
            }
        }
    }
}
