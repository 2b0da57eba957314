// Stand-in for androidx's ResourcesCompat under the renamed name app.ui.res.FontLoader: load hands on to
// ResourcesCompat.getFont (load and getFont).
package app.ui.res

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

object FontLoader {
    @JvmStatic
    fun load(context: Context, fontRes: Int): Typeface? = ResourcesCompat.getFont(context, fontRes)

    @JvmStatic
    fun getFont(context: Context, fontRes: Int): Typeface? = ResourcesCompat.getFont(context, fontRes)
}
