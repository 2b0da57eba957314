package player.mobile

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

/**
 * Emits no UI, so it is an empty ColumnScope slot.
 */
internal object MobilePlayerUiLambda231 {
    @Composable
    operator fun ColumnScope.invoke() {
    }
}
