/*
 * Holds shared padding of 44 dp at the start and 4 dp at the top.
 */
package player.mobile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

internal object ToolbarPadding {
    internal val contentPadding = PaddingValues(start = 44.dp, top = 4.dp)
}
