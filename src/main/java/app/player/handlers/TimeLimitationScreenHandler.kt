package app.player.handlers

import de.ixviren.player.core.models.PlayerEvent
import app.player.dispatch.EventHandlers
import player.state.PlayerStateMachine

/**
 * Handler for TimeLimitationScreenShown event.
 * Forwards event to state manager.
 */
class TimeLimitationScreenHandler(
    private val stateManager: PlayerStateMachine
) : EventHandlers.EventHandler<PlayerEvent> {

    override suspend fun handle(event: PlayerEvent) {
        // The event is compared by equality with the TimeLimitationScreenShown object. Any other
        // event returns without reaching the state machine.
        if (event != PlayerEvent.NativeToNativePlayerEvent.TimeLimitationScreenShown) {
            return
        }

        // Delegate to state manager
        stateManager.handleEvent(event)
    }
}
