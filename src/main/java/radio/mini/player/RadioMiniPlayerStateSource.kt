/*
 * Exposes the mini player's current UI state, possibly null, as a StateFlow.
 */
package radio.mini.player

import kotlinx.coroutines.flow.StateFlow

interface RadioMiniPlayerStateSource {
    val state: StateFlow<RadioMiniPlayerUiState?>
}
