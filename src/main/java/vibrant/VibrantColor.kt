package vibrant

import android.graphics.Color

/**
 * The grey that stands for a programme without a vibrant colour (#8E8E8E).
 */
const val DEFAULT_VIBRANT_COLOR: Int = -7434610

/**
 * The programme's vibrant colour, given as a colour string such as "#FF336699", or the default
 * grey when it is missing or cannot be parsed.
 */
fun valueOrDefault(vibrantColor: String?): Int =
    vibrantColor?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: DEFAULT_VIBRANT_COLOR
