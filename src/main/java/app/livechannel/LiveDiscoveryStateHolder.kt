/*
 * Exposes the discovery player's UI state as an observable StateFlow.
 */
package app.livechannel

import kotlinx.coroutines.flow.StateFlow
import live.discovery.ui.PlayerUiState2

internal interface LiveDiscoveryStateHolder {
    val state: StateFlow<PlayerUiState2>
}
