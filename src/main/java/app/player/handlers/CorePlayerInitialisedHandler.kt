/*
 * Holds back the most recent prepare-playback event and sends it again through PlayerStateHub once
 * the core player reports that it is initialised.
 */
package app.player.handlers

import analytics4.PlayerStateHub
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerEvent.BeldaToPlayerEvent
import de.ixviren.player.core.models.PlayerEvent.BeldaToPlayerEvent.PrepareVideoPlayback
import de.ixviren.player.core.models.PlayerEvent.NativeToNativePlayerEvent
import app.player.dispatch.EventHandlers.EventHandler

internal class CorePlayerInitialisedHandler(
    private val store: PlayerStateHub,
) : EventHandler<PlayerEvent> {
    // Last prepare event, sent again once the core player has been initialised.
    private var pendingEvent: PlayerEvent? = null

    override suspend fun handle(event: PlayerEvent) {
        when (event) {
            is PrepareVideoPlayback, is BeldaToPlayerEvent.PrepareLiveVideoPlayback -> {
                // A newer prepare event, live or not, replaces any earlier one, so only the latest
                // is sent again.
                pendingEvent = event
            }

            NativeToNativePlayerEvent.CorePlayerInitialised -> {
                // pendingEvent is never cleared, so every later CorePlayerInitialised sends the
                // same event again. Before any prepare event arrives, nothing is sent.
                pendingEvent?.let { pending ->
                    store.sendEvent(pending)
                }
            }

            else -> Unit
        }
    }
}
