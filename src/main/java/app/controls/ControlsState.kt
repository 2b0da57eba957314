package app.controls

import app.player.util.defaultState
import de.renmezo.oasisplayer.oasisui.ControlsUiState

/**
 * The player's UI state together with whether the controls are shown.
 */
data class ControlsState(
    val areControlsVisible: Boolean = false,
    val uiState: ControlsUiState = defaultState
) : ControlsUiState by uiState {
    fun isControlsVisible(): Boolean = areControlsVisible
}
