// Stand-in for the minified name k4.b_2: androidx.core's Drawable.toBitmap, handing on to it.
// b(drawable, width, height, config, mask, marker) is its default-argument form.
package k4

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

object b_2 {
    @JvmStatic
    fun b(drawable: Drawable, width: Int, height: Int, config: Bitmap.Config?, mask: Int, marker: Any?): Bitmap =
        drawable.toBitmap(width, height, config)
}
