/*
 * Holds the action menu's UI state as a read-only StateFlow that starts from a default
 * ActiveViewState.
 */
package app.ads

import activeview.ActiveViewState
import app.controls.ControlsStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Model of the controls' action menu.
 */
class ActionMenuModel(private val controlsStore: ControlsStore) {
    val uiState: StateFlow<ActiveViewState> = MutableStateFlow(ActiveViewState())
}
