/*
 * Combines the scaffold, player and block states with a BraroRa typed to ScreenEvent into one
 * immutable screen snapshot.
 */
package live.discovery.ui

import app.action.BraroRa
import de.ixviren.mobile.live.discovery.page.LiveDiscoveryState
import de.ixviren.mobile.ui.widget.StateProvider

data class LiveDiscoveryUiState(
    val scaffoldState: StateProvider,
    val playerUiState: PlayerUiState2,
    val blocksState: LiveDiscoveryState,
    val braroRa: BraroRa<ScreenEvent>,
)
