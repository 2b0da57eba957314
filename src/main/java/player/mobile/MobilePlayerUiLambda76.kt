package player.mobile

import androidx.compose.runtime.Composable
import app.layout.insets.BoxScopeWeights

/**
 * Emits no UI, so it is an empty BoxScopeWeights slot.
 */
internal object MobilePlayerUiLambda76 {
    @Composable
    operator fun BoxScopeWeights.invoke() {
    }
}
