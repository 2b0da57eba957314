package player.api

import de.ixviren.player.core.models.PlayerUiState
import kotlinx.coroutines.flow.StateFlow

/** The player's composed UI state, as the view layer shows it. */
interface PlayerStateStore {
    val state: StateFlow<PlayerUiState>
}
