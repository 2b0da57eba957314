/*
 * Reads a styled attribute only if it is set, throwing IllegalArgumentException otherwise, so the
 * 0 defaults passed to getInt and getResourceId never stand in for a missing attribute.
 */
package app.ui.res

import android.content.res.TypedArray
import android.graphics.drawable.Drawable

private fun TypedArray.requireAttribute(index: Int) {
    require(hasValue(index)) { "Attribute not defined in set." }
}

fun TypedArray.getDrawableOrThrow(index: Int): Drawable {
    requireAttribute(index)
    return this.getDrawable(index)!!
}

fun TypedArray.getIntOrThrow(index: Int): Int {
    requireAttribute(index)
    return this.getInt(index, 0)
}

fun TypedArray.getResourceIdOrThrow(index: Int): Int {
    requireAttribute(index)
    return this.getResourceId(index, 0)
}
