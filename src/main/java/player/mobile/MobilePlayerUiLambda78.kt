package player.mobile

import androidx.compose.runtime.Composable
import app.layout.insets.AdsColumnScope

/**
 * Emits no UI, so it is an empty AdsColumnScope slot.
 */
internal object MobilePlayerUiLambda78 {
    @Composable
    operator fun AdsColumnScope.invoke() {
    }
}
