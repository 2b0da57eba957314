/*
 * Renders the ads screen in the ControlsInvisible state, with remaining time "00:03" and
 * isSkippable set to true. No why-this-ad icon is passed. Actions go to an empty handler.
 */
package player.mobile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.ixviren.player.core.models.AdUiData
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiState

/** Body for `ComposableSingletons.invisibleNoIcon`. */
internal object InvisibleNoIconAdLambda {
    /**
     * Does nothing, so screen actions are ignored.
     */
    private fun ignoreAction(action: PlayerUiAction) { }

    @Composable
    fun renderAdControls() {
        val state = PlayerUiState.AdUiState.ControlsInvisible(
            data = AdUiData(
                remainingSeconds = "00:03",
                isSkippable = true,
            ),
        )
        // remember keeps one callback instance, so adsScreen sees a stable onAction.
        val onAction = remember { { action: PlayerUiAction -> ignoreAction(action) } }
        adsScreen(state = state, onAction = onAction)
    }
}
