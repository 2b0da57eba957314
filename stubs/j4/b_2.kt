// Stand-in for the minified name j4.b_2: androidx.core.graphics.Insets, handing on to it.
package j4

import androidx.core.graphics.Insets

object b_2 {
    /** Insets.of(left, top, right, bottom) */
    @JvmStatic
    fun b(left: Int, top: Int, right: Int, bottom: Int): Insets = Insets.of(left, top, right, bottom)
}
