// Stand-in for a minified name of Compose's Dp (androidx.compose.ui.unit.Dp, a Float value class): the
// code uses it as a type (value) and calls its constructor, dp(value): with a Float it gives the Float it
// holds, with an Int the Dp itself.
package app.motion

import androidx.compose.ui.unit.Dp

@JvmInline
value class Dimens(val value: Float) {
    companion object {
        fun dp(value: Float): Float = Dp(value).value
        fun dp(value: Int): Dp = Dp(value.toFloat())
    }
}
