/*
 * Acts as a filter in front of PlayerStateMachine. It passes on only playlist-index,
 * content-resource and HbbTV stop/restart events and drops every other player event.
 */
package app.player.handlers

import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerEvent.JsToNativePlayerEvent
import de.ixviren.player.core.models.PlayerEvent.NativeToNativePlayerEvent
import app.player.dispatch.EventHandlers.EventHandler
import app.core.app.LogConfigBuilder
import player.state.PlayerStateMachine

internal class StateChangeEventHandler(
    private val stateManager: PlayerStateMachine,
) : EventHandler<PlayerEvent> {
    override suspend fun handle(event: PlayerEvent) {
        // There are nine accepted types: eight native-to-native events and the JS playlist-index
        // change. The is checks also match any subtype of these classes.
        if (event is NativeToNativePlayerEvent.PlaylistIndexChanged ||
            event is NativeToNativePlayerEvent.AddedLiveContent ||
            event is NativeToNativePlayerEvent.SetPendingContentResourceEvent ||
            event is NativeToNativePlayerEvent.ClearPendingContentResource ||
            event is NativeToNativePlayerEvent.UpdateContentResources ||
            event is NativeToNativePlayerEvent.AddedVodContent ||
            event is NativeToNativePlayerEvent.StopPlayerForHbbtv ||
            event is NativeToNativePlayerEvent.RestartPlayerForHbbtv ||
            event is JsToNativePlayerEvent.PlaylistIndexChanged
        ) {
            LogConfigBuilder.enableUi().message()
            stateManager.handleEvent(event)
        }
    }
}
