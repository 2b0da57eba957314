/*
 * Reacts to a device volume change by first passing it to the state machine, then forwarding a
 * volume event to the JS side, then applying it to the player. Any other PlayerEvent is ignored.
 */
package app.player.handlers

import app.core.app.LogConfigBuilder
import app.coroutines2.AppDispatchers
import androidx.media3.common.Player
import app.player.dispatch.EventHandlers
import de.ixviren.player.core.js.NativeStateEventEmitter
import de.ixviren.player.core.models.NativeStateEvent
import de.ixviren.player.core.models.PlayerEvent
import kotlinx.coroutines.withContext
import player.state.PlayerStateMachine

/**
 * Handles device volume changes: passes the event to the [stateManager], emits a volume event to the
 * JS bundle and mutes or unmutes the player.
 */
internal class DeviceVolumeHandler(
    private val stateManager: PlayerStateMachine,
    private val nativeStateEventEmitter: NativeStateEventEmitter,
    private val dispatchers: AppDispatchers
) : EventHandlers.EventHandler2<PlayerEvent> {

    override suspend fun handle(player: Player, event: PlayerEvent) {
        if (event !is PlayerEvent.BeldaToPlayerEvent.DeviceVolumeChanged) {
            return
        }
        LogConfigBuilder.enableUi().debug()

        stateManager.handleEvent(event)

        // The volume is treated as mute or full. A device volume of 0 gives 0.0f and forwards 0,
        // while any other value, such as 7, gives 1.0f and forwards 100.
        val volume = if (event.volume == 0) 0.0f else 1.0f
        nativeStateEventEmitter.forward(NativeStateEvent.VolumeChanged(volume = (volume * 100).toInt()))
        // The player's volume is set on the main dispatcher.
        withContext(dispatchers.mainDispatcher()) {
            player.setVolume(volume)
        }
    }
}
