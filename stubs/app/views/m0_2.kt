// Stand-in for the minified name app.views.m0_2: androidx.core.view.ViewCompat, handing on to it.
// E0(view, listener) is ViewCompat.setOnApplyWindowInsetsListener, with the insets wrapped as g1_2;
// u0(view, tint) is ViewCompat.setBackgroundTintList.
package app.views

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.ViewCompat

object m0_2 {
    /** setOnApplyWindowInsetsListener(view, listener) */
    @JvmStatic
    fun E0(view: View, listener: (View, g1_2) -> g1_2) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> listener(v, g1_2(insets)).insets }
    }

    /** setBackgroundTintList(view, tint) */
    @JvmStatic
    fun u0(view: View, tint: ColorStateList?) = ViewCompat.setBackgroundTintList(view, tint)
}
