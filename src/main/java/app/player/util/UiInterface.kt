package app.player.util

import de.ixviren.player.core.js.JsPlayerContracts.UiActions
import de.renmezo.oasisplayer.oasisui.ControlsUiState

/**
 * A player's own UI: the player hands it the actions its controls call and pushes each new UI state.
 */
interface UiInterface {
    var actions: UiActions

    fun setState(state: ControlsUiState)
}
