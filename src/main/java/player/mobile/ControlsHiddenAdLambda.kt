/*
 * Renders the ads screen from fixed sample data: a ControlsVisible state with isVisible set to
 * false, remaining time "00:03" and a why-this-ad icon. Its action callback drops whatever it
 * receives.
 */
package player.mobile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.ixviren.player.core.models.AdUiData
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiState
import de.ixviren.player.core.models.WhyThisAdIcon

/** Body for `ComposableSingletons.controlsHidden`. */
internal object ControlsHiddenAdLambda {
    /**
     * The body is empty, so any action the screen raises has no effect.
     */
    private fun ignoreAction(action: PlayerUiAction) { }

    @Composable
    fun renderAdControls() {
        val state = PlayerUiState.AdUiState.ControlsVisible(
            data = AdUiData(
                remainingSeconds = "00:03",
                whyThisAdIcon = WhyThisAdIcon("some-url"),
            ),
            isVisible = false,
        )
        // remember keeps one lambda instance across recompositions, so adsScreen receives the same
        // onAction each time.
        val onAction = remember { { action: PlayerUiAction -> ignoreAction(action) } }
        adsScreen(state = state, onAction = onAction)
    }
}
