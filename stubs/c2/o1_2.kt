// Stand-in for Compose ui-graphics' ColorKt under the minified name c2.o1_2, which can't be had under
// that name: b(argb) hands on to androidx.compose.ui.graphics.Color(Int).
package c2

import androidx.compose.ui.graphics.Color

object o1_2 {
    /** The colour of a packed ARGB int. */
    fun b(color: Int): Color = Color(color)
}
