/*
 * Hands the view layer the state flow of whichever store it is given; because the class is open, a
 * subclass can return a different flow.
 */
package player.state

import de.ixviren.player.core.models.PlayerUiState
import player.api.PlayerStateStore
import kotlinx.coroutines.flow.StateFlow

open class UiStateProvider {
    open fun getPlayerUiState(uiStateStore: PlayerStateStore): StateFlow<PlayerUiState> = uiStateStore.state
}
