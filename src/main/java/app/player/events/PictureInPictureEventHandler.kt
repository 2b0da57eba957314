/*
 * On a LiveStreamTerminated event, flushes telemetry, hands the event to the state machine, sends
 * a request to exit picture-in-picture to the state hub, and stops the player on the main
 * dispatcher. Other events are ignored.
 */
package app.player.events

import analytics4.PlayerStateHub
import app.coroutines2.AppDispatchers
import app.core.app.LogConfigBuilder
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerInteraction
import androidx.media3.common.Player
import app.player.dispatch.EventHandlers.EventHandler2
import app.player.handlers.flush
import kotlinx.coroutines.withContext
import player.state.PlayerStateMachine

class PictureInPictureEventHandler(
    private val stateManager: PlayerStateMachine,
    private val store: PlayerStateHub,
    private val dispatchers: AppDispatchers,
) : EventHandler2<PlayerEvent> {

    override suspend fun handle(player: Player, event: PlayerEvent) {
        if (event !is PlayerEvent.NativeToNativePlayerEvent.LiveStreamTerminated) return

        LogConfigBuilder.telemetry().flush()
        stateManager.handleEvent(event)
        store.sendInteraction(PlayerInteraction.RequestExitPictureInPicture)
        withContext(dispatchers.mainDispatcher()) {
            // Only stop is called here, not release, so the player instance can still be prepared
            // and used afterwards.
            player.stop()
        }
    }
}
