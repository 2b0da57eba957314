package player.mobile

import androidx.compose.runtime.Composable
import app.layout.insets.AdControlsScope

/**
 * Emits no UI, so it is an empty AdControlsScope slot.
 */
internal object MobilePlayerUiLambda83 {
    @Composable
    operator fun AdControlsScope.invoke() {
    }
}
