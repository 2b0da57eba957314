// Stand-in for the minified size modifiers of Compose foundation-layout (w0_2), which can't be had
// under that name: each member hands on to the real modifier of androidx.compose.foundation.layout.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object w0_2 {
    /** Fixes the height, as a shimmer line is as tall as its text. */
    fun i(modifier: Modifier, height: Dp): Modifier = modifier.height(height)
}
