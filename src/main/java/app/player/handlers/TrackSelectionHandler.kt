/*
 * Handles the four track-menu actions of PlayerUiAction: showing or hiding the selection menu, and
 * choosing a track id or a subtitle id. Each branch records a user interaction with the shared
 * tracker, then makes one call on the JS player API. Other actions do nothing.
 */
package app.player.handlers

import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerUiAction
import app.core.app.LogConfigBuilder
import app.player.dispatch.EventHandlers

class TrackSelectionHandler(private val uiActions: JsPlayerApi) : EventHandlers.EventHandler<PlayerUiAction> {
    override suspend fun handle(event: PlayerUiAction) {
        when (event) {
            PlayerUiAction.UserInteraction.ShowTrackSelectionMenu -> {
                LogConfigBuilder.interactionTracker().onUserInteraction()
                uiActions.showTracksSelectionMenu()
            }
            PlayerUiAction.UserInteraction.HideTrackSelectionMenu -> {
                LogConfigBuilder.interactionTracker().onUserInteraction()
                uiActions.hideTracksSelectionMenu()
            }
            is PlayerUiAction.UserInteraction.SelectTrack -> {
                LogConfigBuilder.interactionTracker().onUserInteraction()
                // SelectTrack passes its id to selectChannel, and the id is not checked here.
                uiActions.selectChannel(event.id)
            }
            is PlayerUiAction.UserInteraction.SelectSubtitle -> {
                LogConfigBuilder.interactionTracker().onUserInteraction()
                uiActions.selectSubtitle(event.id)
            } else -> {
                // Not a track selection event - ignore
            }
        }
    }
}
