package app.controls

import app.player.util.defaultState
import de.renmezo.oasisplayer.oasisui.ControlsUiState

/**
 * The player's UI state together with whether the controls are shown.
 */
data class ControlsState(
    val uiState: ControlsUiState = defaultState,
    val areControlsVisible: Boolean = false
) : ControlsUiState by uiState {
    fun isControlsVisible(): Boolean = areControlsVisible
}
