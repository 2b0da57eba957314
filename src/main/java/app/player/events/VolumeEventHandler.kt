/*
 * Applies mute and unmute events by setting the player volume to 0 or 1 on the main dispatcher.
 * The same event is then passed to the player state machine, and other events are ignored.
 */
package app.player.events

import app.coroutines2.AppDispatchers
import app.core.app.LogConfigBuilder
import app.player.dispatch.EventHandlers
import app.player.handlers.flush
import player.state.PlayerStateMachine
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerEvent.NativeToNativePlayerEvent
import kotlinx.coroutines.withContext
import androidx.media3.common.Player

internal class VolumeEventHandler(
        private val dispatchers: AppDispatchers,
        private val stateManager: PlayerStateMachine) : EventHandlers.EventHandler2<PlayerEvent> {
    override suspend fun handle(player: Player, event: PlayerEvent) {
        when (event) {
            is NativeToNativePlayerEvent.Mute -> {
                LogConfigBuilder.logger().flush()
                // Volume is set before the state machine sees the event, so the state machine is
                // updated only after the player change has completed.
                withContext(dispatchers.mainDispatcher()) { player.volume = 0f }
                stateManager.handleEvent(event)
            }
            is NativeToNativePlayerEvent.UnMute -> {
                LogConfigBuilder.logger().flush()
                withContext(dispatchers.mainDispatcher()) { player.volume = 1f }
                stateManager.handleEvent(event)
            }
            else -> return
        }
    }
}
