package player.mobile

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

/**
 * Emits no UI, so it is an empty RowScope slot.
 */
internal object MobilePlayerUiLambda35 {
    @Composable
    operator fun RowScope.invoke() {
    }
}
