// Stand-in for the minified padding helper of Compose foundation-layout (o0_2), which can't be had
// under that name: p is padding(horizontal, vertical) in the call form with defaults (a set bit of
// `defaults` leaves that argument at its default, 0.dp); it hands on to the real modifier.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object o0_2 {
    fun p(modifier: Modifier, horizontal: Float, vertical: Dp, defaults: Int, marker: Any?): Modifier =
        modifier.padding(
            horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (defaults and 2 != 0) 0.dp else vertical,
        )
}
