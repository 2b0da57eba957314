/*
 * Holds fixed progress bar sizes; in padding, DpSize gives a width of 4 dp and a height of 8 dp.
 */
package playback4

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.DpSize

internal object ProgressDimens {
    val barHeight: Dp = 6.dp
    val padding = DpSize(4.dp, 8.dp)
}
