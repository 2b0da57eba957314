package app.ui.util

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import text.PluralRes

/**
 * Lookups go through the given Context, so the strings follow that context's configuration.
 */
class ContextStringSource(private val context: Context) : StringSource {
    override fun getStringArray2(@ArrayRes resId: Int) = context.resources.getStringArray(resId)
    override fun getString(@StringRes resId: Int) = context.getString(resId)
    override fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any) = context.getString(resId, *formatArgs)

    /** A plurals text: the quantity picks the form, the args fill it (the player's countdown). */
    fun getString(text: PluralRes): String = context.resources.getQuantityString(text.plural, text.quantity, *text.args)
}
