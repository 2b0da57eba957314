/*
 * Renders the ads screen from sample data with controls shown: a ControlsVisible state with
 * isVisible set to true, remaining time "00:03" and a why-this-ad icon. Every action from the
 * screen goes to a no-op.
 */
package player.mobile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.ixviren.player.core.models.AdUiData
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiState
import de.ixviren.player.core.models.WhyThisAdIcon

/** Body for `ComposableSingletons.controlsShown`. */
internal object ControlsShownAdLambda {
    /**
     * The body is empty, so every action is dropped.
     */
    private fun ignoreAction(action: PlayerUiAction) { }

    @Composable
    fun renderAdControls() {
        val state = PlayerUiState.AdUiState.ControlsVisible(
            data = AdUiData(
                remainingSeconds = "00:03",
                whyThisAdIcon = WhyThisAdIcon("some-url"),
            ),
            isVisible = true,
        )
        // Remembered so the callback's identity stays the same between recompositions of this
        // preview body.
        val onAction = remember { { action: PlayerUiAction -> ignoreAction(action) } }
        adsScreen(state = state, onAction = onAction)
    }
}
