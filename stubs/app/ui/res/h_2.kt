// Stand-in for the minified name app.ui.res.h_2 (androidx.core.content.res.ResourcesCompat); hands on
// to the real ResourcesCompat. Only the members the code calls are here.
package app.ui.res

import android.content.Context
import android.content.res.Resources
import androidx.annotation.DimenRes
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

object h_2 {
    /** The font resource [id], as ResourcesCompat.getFont loads it. */
    @JvmStatic
    fun i(context: Context, @FontRes id: Int): Typeface? = ResourcesCompat.getFont(context, id)

    /** The float value of the dimension [id], as ResourcesCompat.getFloat reads it. */
    @JvmStatic
    fun h(resources: Resources, @DimenRes id: Int): Float = ResourcesCompat.getFloat(resources, id)
}
