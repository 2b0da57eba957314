/*
 * Returns the colour with its alpha byte replaced through ColorUtils, keeping the RGB channels.
 */
package tint

import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.core.graphics.ColorUtils

/** The same colour with another alpha (0..255). */
object ColorAlpha {
    @ColorInt
    fun withAlpha(@ColorInt color: Int, @IntRange(from = 0, to = 255) alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
