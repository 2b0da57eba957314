/*
 * Tints a view or a drawable with one color int; the view gets a single-color ColorStateList
 * through m0_2.u0, while the drawable is first passed through k4.a_2.r and the result is tinted
 * with k4.a_2.n.
 */
package app.core2

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import app.views.m0_2

internal fun View.tintView(@ColorInt color: Int) = m0_2.u0(
    this,
    ColorStateList.valueOf(color),
)

internal fun Drawable.tintDrawable(@ColorInt color: Int) {
    k4.a_2.n(this@tintDrawable.let(k4.a_2::r), color)
}
