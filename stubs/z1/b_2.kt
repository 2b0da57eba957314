// Stand-in for the minified name z1.b_2 of androidx.core's Insets (no jar has it): fields a, b, c, d are
// left, top, right, bottom, and b(...) is Insets.of.
package z1

import androidx.core.graphics.Insets

class b_2(val real: Insets) {
    val a: Int get() = real.left
    val b: Int get() = real.top
    val c: Int get() = real.right
    val d: Int get() = real.bottom

    companion object {
        @JvmStatic
        fun b(left: Int, top: Int, right: Int, bottom: Int): b_2 = b_2(Insets.of(left, top, right, bottom))
    }
}
