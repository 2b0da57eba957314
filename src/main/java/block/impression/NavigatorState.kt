package block.impression

import app.action.BraroRa

/**
 * State of an editorial block page: what it shows, where its actions go and whether a refresh runs.
 */
data class NavigatorState(
    val uiState: UiState,
    val actions: BraroRa<NavigationAction>,
    val isRefreshing: Boolean = false,
)
