/*
 * Bundles the search bar, discovery UI state and a BraroRa of view events for one screen.
 */
package app.discovery

import app.action.BraroRa
import de.ixviren.mobile.ui.widget.SearchBar

data class DiscoveryScreenState(
    val searchBar: SearchBar,
    val uiState: DiscoveryUiState,
    val braroRa: BraroRa<DiscoveryViewEvent>,
)
