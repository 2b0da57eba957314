/*
 * Draws a trapezoid wider at the top than at the bottom, filled with a vertical gradient. The
 * gradient is transparent at the top and reaches the spotlight color at the bottom. Nothing is
 * drawn until `setSpotlightColor` supplies a color, and that call also requests a redraw.
 */
package de.ixviren.interactivity.eve.ui.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

class SpotlightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * While this is null, `onDraw` skips the shape and the view stays empty.
     */
    private var spotlightColor: Int? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width
        val height = height

        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        val path = Path()
        spotlightColor?.let { color ->
            val widthF = width.toFloat()
            // Example: width 400 gives skew 50. The top edge runs from -50 to 450, past the view
            // bounds, and the bottom edge runs from 50 to 350.
            val skew = 0.125f * widthF
            path.moveTo(skew, height.toFloat())
            path.lineTo(0 - skew, 0f)
            path.lineTo(width + skew, 0f)
            path.lineTo((width - skew), height.toFloat())
            path.lineTo(skew, height.toFloat())
            // The gradient runs along y from 0 to the view height. CLAMP holds the end colors
            // beyond that range.
            val gradient = LinearGradient(0f, 0f, 0f, height.toFloat(), Color.TRANSPARENT, color, Shader.TileMode.CLAMP)
            paint.shader = gradient
            canvas.drawPath(path, paint)
        }
    }

    fun setSpotlightColor(@ColorInt color: Int) {
        spotlightColor = color
        invalidate()
    }
}
