/*
 * Renders the ads screen in the ControlsInvisible state with a why-this-ad icon and remaining time
 * "00:03". isSkippable is not passed, which sets this variant apart from the no-icon one. Actions
 * are discarded.
 */
package player.mobile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.ixviren.player.core.models.AdUiData
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiState
import de.ixviren.player.core.models.WhyThisAdIcon

/** Body for `ComposableSingletons.invisibleWithIcon`. */
internal object InvisibleWithIconAdLambda {
    /**
     * The empty body means no action reaches any handler.
     */
    private fun ignoreAction(action: PlayerUiAction) { }

    @Composable
    fun renderAdControls() {
        val state = PlayerUiState.AdUiState.ControlsInvisible(
            data = AdUiData(
                remainingSeconds = "00:03",
                whyThisAdIcon = WhyThisAdIcon("some-url"),
            ),
        )
        // remember holds one lambda, so onAction doesn't change across recompositions.
        val onAction = remember { { action: PlayerUiAction -> ignoreAction(action) } }
        adsScreen(state = state, onAction = onAction)
    }
}
