// Stand-in for the minified name app.views.g1_2: androidx.core.view.WindowInsetsCompat, handing on to it.
// A(insets) is WindowInsetsCompat.toWindowInsetsCompat, f(typeMask) getInsets, whose Insets keep
// left/top/right/bottom as a/b/c/d; n_2.i() is WindowInsetsCompat.Type.systemBars().
package app.views

import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat

class g1_2(val insets: WindowInsetsCompat) {

    /** getInsets(typeMask) */
    fun f(typeMask: Int): Insets = insets.getInsets(typeMask).let { Insets(it.left, it.top, it.right, it.bottom) }

    /** androidx.core.graphics.Insets: a = left, b = top, c = right, d = bottom. */
    class Insets(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)

    /** toWindowInsets() */
    fun z(): WindowInsets? = insets.toWindowInsets()

    /** WindowInsetsCompat.Builder: b(typeMask, insets) is setInsets, a() is build. */
    class a_2 {
        private val builder = WindowInsetsCompat.Builder()

        fun b(typeMask: Int, insets: androidx.core.graphics.Insets): a_2 = apply { builder.setInsets(typeMask, insets) }

        fun a(): g1_2 = g1_2(builder.build())
    }

    /** WindowInsetsCompat.Type */
    object n_2 {
        /** systemBars() */
        @JvmStatic
        fun i(): Int = WindowInsetsCompat.Type.systemBars()
    }

    companion object {
        /** toWindowInsetsCompat(insets) */
        @JvmStatic
        fun A(insets: WindowInsets): g1_2 = g1_2(WindowInsetsCompat.toWindowInsetsCompat(insets))
    }
}
