/*
 * Turns a key event into a remote-control action for the player, paired with the key properties of
 * the current UI state.
 */
package app.player

import android.view.KeyEvent
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiState
import de.ixviren.player.core.models.keyEventProperties

object RemoteControlMapper {
    fun toRemoteControlInput(state: PlayerUiState, event: KeyEvent): PlayerUiAction.UserInteraction.RemoteControlInput? {
        // Error, track-selection and DorteDex states yield null, so this mapping produces no
        // action for key events in those states.
        return when (state) {
            is PlayerUiState.PlaybackError,
            is PlayerUiState.TrackSelectionMenu,
            is PlayerUiState.RequiredAction.DorteDex,
            -> null
            else -> PlayerUiAction.UserInteraction.RemoteControlInput(event, state.keyEventProperties)
        }
    }
}
