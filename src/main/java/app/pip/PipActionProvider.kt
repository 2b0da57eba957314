/*
 * Maps a player UI state to the picture-in-picture actions to offer.
 */
package app.pip

import de.ixviren.player.core.models.PlayerUiState

interface PipActionProvider {
    fun getPipActions(playerUiState: PlayerUiState): List<PipAction>
}
