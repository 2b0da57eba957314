/*
 * Reacts to native fullscreen enter and exit events: each one flushes telemetry, passes the event
 * to the state machine, then asks the state hub to enter or exit fullscreen. Every other event
 * falls through with no effect.
 */
package app.player.events

import analytics4.PlayerStateHub
import app.core.app.LogConfigBuilder
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerInteraction
import app.player.dispatch.EventHandlers.EventHandler
import app.player.handlers.flush
import player.state.PlayerStateMachine

class FullscreenEventHandler(
    private val store: PlayerStateHub,
    private val stateManager: PlayerStateMachine,
) : EventHandler<PlayerEvent> {

    override suspend fun handle(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.NativeToNativePlayerEvent.EnterFullscreen -> {
                LogConfigBuilder.telemetry().flush()
                // The state machine sees the event before the interaction is sent to the store.
                stateManager.handleEvent(event)
                store.sendInteraction(PlayerInteraction.RequestEnterFullscreen)
            }

            is PlayerEvent.NativeToNativePlayerEvent.ExitFullscreen -> {
                LogConfigBuilder.telemetry().flush()
                stateManager.handleEvent(event)
                store.sendInteraction(PlayerInteraction.RequestExitFullscreen)
            }

            else -> { /* Do nothing */ }
        }
    }
}
