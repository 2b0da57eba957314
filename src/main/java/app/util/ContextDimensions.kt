package app.util

import android.content.Context
import android.util.TypedValue

/**
 * The dimension the theme gives for [attr], in dp.
 */
fun Context.getDimDp(attr: Int): Float {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return value.getDimension(resources.displayMetrics) / resources.displayMetrics.density
}
