package player.mobile

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope

/**
 * Emits no UI, so it is an empty BoxScope slot.
 */
internal object MobilePlayerUiLambda41 {
    @Composable
    operator fun BoxScope.invoke() {
    }
}
