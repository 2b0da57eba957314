// Stand-in for the minified name I1.D0_2 of androidx.core's WindowInsetsCompat (no jar has it): the members
// the code calls under minified names hand on to the real class: A = toWindowInsetsCompat, f = getInsets,
// z = toWindowInsets, a_2 = its Builder (b = setInsets, a = build), n_2.i = Type.systemBars.
package I1

import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import z1.b_2

class D0_2(val real: WindowInsetsCompat) {
    fun f(typeMask: Int): b_2 = b_2(real.getInsets(typeMask))

    fun z(): WindowInsets? = real.toWindowInsets()

    class a_2 {
        private val builder = WindowInsetsCompat.Builder()

        fun b(typeMask: Int, insets: b_2): a_2 = apply { builder.setInsets(typeMask, insets.real) }

        fun a(): D0_2 = D0_2(builder.build())
    }

    object n_2 {
        fun i(): Int = WindowInsetsCompat.Type.systemBars()
    }

    companion object {
        @JvmStatic
        fun A(insets: WindowInsets): D0_2 = D0_2(WindowInsetsCompat.toWindowInsetsCompat(insets))
    }
}
