// Stand-in for the minified androidx.core name androidx.core.a.a.f: androidx.core.content.res.ResourcesCompat,
// handing on to it (a(resources, id) reads a colour resource, a(resources, id, theme) a drawable, as
// MarkerSeekBar calls them).
package androidx.core.a.a

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

object f {
    @ColorInt
    fun a(resources: Resources, @ColorRes id: Int): Int = ResourcesCompat.getColor(resources, id, null)

    fun a(resources: Resources, @DrawableRes id: Int, theme: Resources.Theme?): Drawable? =
        ResourcesCompat.getDrawable(resources, id, theme)
}
