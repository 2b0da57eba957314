package player.mobile

import androidx.compose.runtime.Composable
import app.layout.insets.AdsColumnScope

/**
 * Emits no UI, so it is an empty AdsColumnScope slot.
 */
internal object MobilePlayerUiLambda198 {
    @Composable
    operator fun AdsColumnScope.invoke() {
    }
}
