// Stand-in for Compose ui-unit's Int.dp under a minified name (app.motion.h): hands on to
// androidx.compose.ui.unit.dp.
package app.motion

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Int.h(): Dp = dp
