package app.player.events

import app.coroutines2.AppDispatchers
import app.core.app.LogConfigBuilder
import analytics4.PlayerStateHub
import de.ixviren.player.core.js.JsPlayerContracts
import de.ixviren.player.core.js.NativeStateEmitter
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerInteraction
import eventhandling.EventHandlers.PlayerBoundEventHandler
import kotlinx.coroutines.withContext
import videoplayer.VideoPlayer

class DestroyEventHandler(
    private val store: PlayerStateHub,
    private val nativeStateEmitter: NativeStateEmitter,
    private val uiService: JsPlayerContracts.UiService,
    private val dispatchers: AppDispatchers,
) : PlayerBoundEventHandler<PlayerEvent> {

    /**
     * Telemetry is flushed before teardown; ClosePlayer is sent only once release has finished.
     */
    override suspend fun handleEvent(player: VideoPlayer, event: PlayerEvent) {
        if (event !is PlayerEvent.JsToNativePlayerEvent.Destroy) return

        LogConfigBuilder.telemetry().flush()
        uiService.destroy()
        nativeStateEmitter.clear()
        // Player calls run on the main dispatcher; this suspends until release returns.
        withContext(dispatchers.mainDispatcher) {
            player.stopAndRelease()
        }

        store.sendInteraction(PlayerInteraction.ClosePlayer)
    }

    /**
     * release comes last so stop and clearVideoSurface act on a player not yet released.
     */
    private fun VideoPlayer.stopAndRelease() {
        stop()
        clearVideoSurface()
        release()
    }
}
