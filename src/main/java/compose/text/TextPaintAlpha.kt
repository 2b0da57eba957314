/*
 * Sets paint alpha from a 0..1 float, ignoring NaN and clamping; 0.5 becomes 128.
 */
package compose.text

import android.text.TextPaint

internal fun TextPaint.setAlpha(alpha: Float) {
    if (alpha.isNaN())
        return
    val clampedAlpha: Float = when {
        alpha < 0f -> 0f
        alpha > 1f -> 1f
        else -> alpha
    }
    setAlpha(Math.round(clampedAlpha * 255))
}
