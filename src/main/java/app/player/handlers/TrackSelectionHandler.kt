package app.player.handlers

import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerUiAction
import di.PlayerGraph
import app.player.dispatch.EventHandlers

/**
 * Routes track-menu and track or subtitle selection actions to the JS player. Each handled action
 * first records user activity. Any other action is ignored.
 */
class TrackSelectionHandler(private val uiActions: JsPlayerApi) : EventHandlers.EventHandler<PlayerUiAction> {
    override suspend fun handle(event: PlayerUiAction) {
        when (event) {
            PlayerUiAction.UserInteraction.ShowTrackSelectionMenu -> {
                PlayerGraph.userActivityTracker().onUserInteraction()
                uiActions.showTracksSelectionMenu()
            }
            PlayerUiAction.UserInteraction.HideTrackSelectionMenu -> {
                PlayerGraph.userActivityTracker().onUserInteraction()
                uiActions.hideTracksSelectionMenu()
            }
            is PlayerUiAction.UserInteraction.SelectTrack -> {
                PlayerGraph.userActivityTracker().onUserInteraction()
                // A SelectTrack id goes to selectChannel, not to a track-specific call.
                uiActions.selectChannel(event.id)
            }
            is PlayerUiAction.UserInteraction.SelectSubtitle -> {
                PlayerGraph.userActivityTracker().onUserInteraction()
                uiActions.selectSubtitle(event.id)
            } else -> {
                // Not a track selection event - ignore
            }
        }
    }
}
