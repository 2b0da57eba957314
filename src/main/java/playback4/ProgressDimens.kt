package playback4

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.motion.i_2

/**
 * Private, so these values are visible only inside this file.
 */
private object ProgressDimens {
    val barHeight: Dp = 6.dp
    val padding = i_2.a(4.dp, 8.dp)
}
