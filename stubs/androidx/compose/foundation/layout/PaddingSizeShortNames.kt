// Stand-in for minified size and padding modifiers of Compose foundation-layout, called in
// extension form (B = wrapContentWidth, x = wrapContentHeight, q and r = padding(start, top, end,
// bottom)): hands on to androidx.compose.foundation.layout.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.B(): Modifier = wrapContentWidth()

fun Modifier.x(): Modifier = wrapContentHeight()

fun Modifier.q(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    padding(start = start, top = top, end = end, bottom = bottom)

fun Modifier.r(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier =
    padding(start = start, top = top, end = end, bottom = bottom)
