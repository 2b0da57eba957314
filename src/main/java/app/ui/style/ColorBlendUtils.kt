package app.ui.style

import android.graphics.Color
import androidx.core.graphics.ColorUtils

/**
 * Darkens a cover's vibrant colour for the card areas behind its white text: the colour is
 * mixed with black by the given ratio (0.6 unless a caller says otherwise).
 */
object ColorBlendUtils {

    fun blend(color: Int, ratio: Float = 0.6f): Int = ColorUtils.blendARGB(color, Color.BLACK, ratio)
}
