package extensions

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/** Tints the drawable in [color]. */
fun Drawable.colorize(color: Int) = DrawableCompat.setTint(this, color)

/** The text shown where a title is missing: none. */
fun defaultText(): String = ""

/** The range from the first to the last of these positions; null when there are none. */
fun List<Int>.toItemsRange(): IntRange? = if (isEmpty()) null else min()..max()
