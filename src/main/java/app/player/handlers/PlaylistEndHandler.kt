/*
 * Forwards a JS PlaylistEnd event back to the JS side as a "playlistend" event through
 * jsContentHandler, and ignores every other PlayerEvent.
 */
package app.player.handlers

import de.ixviren.player.core.js.JsContentHandler
import de.ixviren.player.core.models.PlayerEvent
import app.player.dispatch.EventHandlers
import app.core.app.LogConfigBuilder

/**
 * Handler for PlaylistEnd event.
 */
class PlaylistEndHandler(
    private val jsContentHandler: JsContentHandler
) : EventHandlers.EventHandler<PlayerEvent> {

    override suspend fun handle(event: PlayerEvent) {
        // Every other event type returns here, before anything is sent to JS.
        if (event !is PlayerEvent.JsToNativePlayerEvent.PlaylistEnd) return

        LogConfigBuilder.enableUi().getListener()

        // Send playlist end event to JS
        jsContentHandler.sendEvent("playlistend")
    }

    companion object {
        const val MAX_QUEUED_EVENTS = 8
    }
}
