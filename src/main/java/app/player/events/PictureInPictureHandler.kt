/*
 * Forwards only the enter and exit picture-in-picture events to the player state machine, logging
 * each one; every other event is ignored. Unlike the other handlers, it receives no Player
 * instance.
 */
package app.player.events

import app.core.app.LogConfigBuilder
import app.player.dispatch.EventHandlers
import player.state.PlayerStateMachine
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerEvent.NativeToNativePlayerEvent

internal class PictureInPictureHandler(
    private val stateManager: PlayerStateMachine
) : EventHandlers.EventHandler<PlayerEvent> {
    override suspend fun handle(event: PlayerEvent) {
        if(event is NativeToNativePlayerEvent.EnterPictureInPicture || event is NativeToNativePlayerEvent.ExitPictureInPicture){
            LogConfigBuilder.logger().logMessage("Handle event: $event")
            stateManager.handleEvent(event)
        }
    }
}
