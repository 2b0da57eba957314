package model

import android.graphics.Color

/** The colour of a "#RRGGBB" (or "#AARRGGBB") text. */
fun String.toColor(): Int = Color.parseColor(this)
