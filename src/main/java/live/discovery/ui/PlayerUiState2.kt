/*
 * Models the player display as a closed set of states: loading, an error holding a layout model,
 * or one of two overlay states.
 */
package live.discovery.ui

import app.action.BraroRa
import app.live.player.LiveDiscoveryPlayerOverlayUiModel
import de.ixviren.mobile.ui.widget.MobileErrorLayout

sealed interface PlayerUiState2 {
    /**
     * Lets callers read the overlay without having to tell Playing apart from Static.
     */
    sealed interface PlayerOverlayState : PlayerUiState2 {
        val overlay: LiveDiscoveryPlayerOverlayUiModel
    }

    data class Playing(
        override val overlay: LiveDiscoveryPlayerOverlayUiModel,
        val aspectRatio: Float,
        val braroRa: BraroRa<Any?>
    ) : PlayerOverlayState

    data class Static(
        override val overlay: LiveDiscoveryPlayerOverlayUiModel
    ) : PlayerOverlayState

    data object Loading : PlayerUiState2
    data class Error(val model: MobileErrorLayout) : PlayerUiState2
}
