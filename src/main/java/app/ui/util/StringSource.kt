/*
 * Declares lookup of string arrays, strings and formatted strings by resource id, with no Context
 * in the interface.
 */
package app.ui.util

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes

interface StringSource {
    fun getStringArray2(@ArrayRes resId: Int): Array<String>
    fun getString(@StringRes resId: Int): String
    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any): String
}
