package grid

import de.ixviren.foundation.ui.ComposableContent

/**
 * What the grid screen shows below its app bar (GenreGridViewModel sets it, GridFragment draws it):
 * the paged grid, or the full-screen error when nothing could be loaded.
 */
sealed interface GridScreenUiState {
    data class Content(val content: GridScreenUiModel) : GridScreenUiState

    data class Error(val error: ComposableContent) : GridScreenUiState
}
