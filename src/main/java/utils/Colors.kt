package utils

import android.graphics.Color

/** The colour of a "#RRGGBB" / "#AARRGGBB" string, or null for null or a string Color can't parse. */
fun parseColorOrNull(color: String?): Int? =
    color?.let { runCatching { Color.parseColor(it) }.getOrNull() }
