package theme

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * Values of the context's theme.
 */
object ContextDimens {

    /** The colour the theme sets for [attr]. */
    @ColorInt
    fun getAttrColor(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.data
    }
}
