/*
 * Span that measures and draws its text with one given Typeface and size, taking both paths
 * through applyTypeface so layout and rendering agree.
 */
package de.ixviren.ui.text

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(
    family: String,
    private val typeface: Typeface,
    private val fontSize: Float,
) : TypefaceSpan(family) {

    private fun applyTypeface(paint: Paint, tf: Typeface) {
        val oldStyle = paint.typeface?.style ?: 0
        // These are the styles the paint's old typeface had that tf lacks, and they are faked
        // below: old BOLD|ITALIC with an italic tf leaves only BOLD.
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
        paint.textSize = fontSize
    }

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }
}
