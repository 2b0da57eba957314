/*
 * Turns a user pause action into a JS pause call followed by a native TogglePlayPauseByUser event
 * with state PAUSED. Every other action is ignored.
 */
package app.player.handlers

import dispatch.EventDispatcher
import app.player.dispatch.EventHandlers
import app.core.app.LogConfigBuilder
import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerUiAction

internal class PausePlaybackUiActionHandler(
    private val uiActions: JsPlayerApi,
    private val eventDispatcher: EventDispatcher
) : EventHandlers.EventHandler<PlayerUiAction> {

    override suspend fun handle(event: PlayerUiAction) {
        // The check uses equality against the single PausePlayback value, not a type check.
        if (event == PlayerUiAction.UserInteraction.PausePlayback) {
            LogConfigBuilder.enableUi().debug()
            uiActions.pause()
            // This runs after pause(), so native listeners hear of the pause only once the JS side
            // has been asked to pause.
            eventDispatcher.dispatchEvent(
                PlayerEvent.NativeToNativePlayerEvent.TogglePlayPauseByUser(
                    playPauseState = PlayerEvent.NativeToNativePlayerEvent.TogglePlayPauseByUser.PlayPauseState.PAUSED
                )
            )
        }
    }

}
