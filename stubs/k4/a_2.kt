// Stand-in for the minified name k4.a_2: androidx.core.graphics.drawable.DrawableCompat, handing on to it.
// r(drawable) is DrawableCompat.wrap, n(drawable, color) is DrawableCompat.setTint.
package k4

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

object a_2 {
    /** wrap(drawable) */
    @JvmStatic
    fun r(drawable: Drawable): Drawable = DrawableCompat.wrap(drawable)

    /** setTint(drawable, color) */
    @JvmStatic
    fun n(drawable: Drawable, color: Int) = DrawableCompat.setTint(drawable, color)
}
