package block.impression

import app.action.BraroRa
import de.ixviren.foundation.ui.ComposableContent
import editorial.block.EditorialBlockUi

/**
 * What the editorial block list shows: a loading indicator, the blocks, or an error layout.
 */
sealed interface UiState {
    data object Loading : UiState

    data class Content(
        val blocks: List<EditorialBlockUi>,
        val actions: BraroRa<NavigationAction>,
    ) : UiState

    data class Error(val layout: ComposableContent) : UiState
}
