// Stand-in for the minified size modifiers of Compose foundation-layout (w0_2), which can't be had
// under that name: each member hands on to the real modifier of androidx.compose.foundation.layout.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object w0_2 {
    /** Fixes the height, as a shimmer line is as tall as its text. */
    fun i(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    /** Fixes the width (a square button is given its width, then the same height). */
    fun t(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

    /** Fills the given fraction of the width the parent offers (a shimmer line of a text). */
    fun g(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** Fills the whole space the parent offers. */
    fun f(modifier: Modifier): Modifier = modifier.fillMaxSize()

    /** Sizes to the content (the cast info pill). */
    fun z(modifier: Modifier): Modifier = modifier.wrapContentSize()

    /** Fixes width and height to one size (a square button). */
    fun o(modifier: Modifier, size: Dp): Modifier = modifier.size(size)
}
