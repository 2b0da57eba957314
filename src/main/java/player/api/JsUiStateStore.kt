package player.api

import de.ixviren.player.core.models.JsUiState
import kotlinx.coroutines.flow.StateFlow

/** The UI state the JS core reported last, read only. */
interface JsUiStateStore {
    fun getJsUiState(): StateFlow<JsUiState>
}
