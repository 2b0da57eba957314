package app.player.handlers

import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.js.NativeStateEventEmitter
import de.ixviren.player.core.models.PlayerUiAction
import di.PlayerModule
import app.player.dispatch.EventHandlers.EventHandler
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Handles the close interaction only once: releases the player session,
 * resets the native state emitter and destroys the JS player.
 */
internal class PlayerUiCloseHandler(
    private val uiActions: JsPlayerApi,
    private val nativeStateEmitter: NativeStateEventEmitter
) : EventHandler<PlayerUiAction> {
    /**
     * Starts true so only the first Close runs teardown; getAndSet keeps that true even when Close
     * events arrive concurrently.
     */
    private val closeHandled = AtomicBoolean(true)
    override suspend fun handle(event: PlayerUiAction) {
        if (event == PlayerUiAction.UserInteraction.Close && closeHandled.getAndSet(false)) {
            // The session is released before the emitter is reset and the JS player destroyed.
            PlayerModule.session().release()
            nativeStateEmitter.deactivate()
            uiActions.destroy()
        }
    }
}
