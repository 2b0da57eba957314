/*
 * Forwards enter and exit picture-in-picture requests to the JS player until a Close interaction
 * is seen. After that, both requests are ignored for the life of this handler instance.
 */
package app.player.handlers

import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiAction.UserInteraction
import app.player.dispatch.EventHandlers.EventHandler
import app.core.app.LogConfigBuilder
import java.util.concurrent.atomic.AtomicBoolean

internal class PictureInPictureHandler(
    private val uiActions: JsPlayerApi,
) : EventHandler<PlayerUiAction> {
    // Once the player is closed, picture-in-picture requests are ignored.
    private var closed = AtomicBoolean(false)

    override suspend fun handle(event: PlayerUiAction) {
        if (event == UserInteraction.Close) {
            // The flag is never reset, so after one Close this instance stops all later
            // picture-in-picture calls.
            closed.set(true)
            return
        } else if (event == UserInteraction.EnterPictureInPicture) {
            // Enter and exit apply the same closed check, so neither call reaches the JS player
            // after Close.
            if (closed.get()) {
                return
            }
            LogConfigBuilder.enableUi().message()
            uiActions.enterPictureInPicture()
        } else if (event == UserInteraction.ExitPictureInPicture) {
            if (closed.get()) {
                return
            }
            LogConfigBuilder.enableUi().message()
            uiActions.exitPictureInPicture()
        }
    }
}
