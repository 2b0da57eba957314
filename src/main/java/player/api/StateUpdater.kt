package player.api

import de.ixviren.player.core.models.PlayerUiState

/** Sets the player's UI state directly, past the native and JS state. */
interface StateUpdater {
    suspend fun setPlayerUiState(newState: PlayerUiState)
}
