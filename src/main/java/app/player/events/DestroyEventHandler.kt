/*
 * Handles a Destroy event sent from JS to native by tearing the player down: telemetry is flushed,
 * the UI service is destroyed and the native state emitter is deactivated. The player is then
 * stopped and released on the main dispatcher, and a ClosePlayer interaction goes to the state hub
 * last. Other events return at once.
 */
package app.player.events

import app.coroutines2.AppDispatchers
import app.core.app.LogConfigBuilder
import analytics4.PlayerStateHub
import de.ixviren.player.core.js.JsPlayerContracts
import de.ixviren.player.core.js.NativeStateEventEmitter
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerInteraction
import app.player.dispatch.EventHandlers.EventHandler2
import app.player.handlers.flush
import kotlinx.coroutines.withContext
import androidx.media3.common.Player

class DestroyEventHandler(
    private val store: PlayerStateHub,
    private val nativeStateEmitter: NativeStateEventEmitter,
    private val uiService: JsPlayerContracts.UiService,
    private val dispatchers: AppDispatchers,
) : EventHandler2<PlayerEvent> {

    override suspend fun handle(player: Player, event: PlayerEvent) {
        if (event !is PlayerEvent.JsToNativePlayerEvent.Destroy) return

        LogConfigBuilder.telemetry().flush()
        uiService.destroy()
        nativeStateEmitter.deactivate()
        // ClosePlayer is sent only after this block finishes, so the player is already released by
        // then.
        withContext(dispatchers.mainDispatcher()) {
            player.stopAndRelease()
        }

        store.sendInteraction(PlayerInteraction.ClosePlayer)
    }

    private fun Player.stopAndRelease() {
        stop()
        clearVideoSurface()
        release()
    }
}
