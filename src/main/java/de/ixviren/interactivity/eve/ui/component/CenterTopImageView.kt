/*
 * Draws its drawable from the top-left corner. If the view is wider or taller than the drawable,
 * the image is scaled up evenly until it covers the view, and any excess lies past the right or
 * bottom edge. The matrix is recomputed in setFrame each time the view's bounds are assigned,
 * before the frame is passed to the superclass.
 */
package de.ixviren.interactivity.eve.ui.component

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.max

class CenterTopImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        // MATRIX makes ImageView draw with imageMatrix as given. Any other scale type would
        // compute its own matrix and override the scale set in setFrame.
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val drawable = drawable ?:
            return super.setFrame(l, t, r, b)

        val viewWidth = (r - l).toFloat()
        val viewHeight = (b - t).toFloat()
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight
        var scale = 1f

        // Only scale up, anchored at the top-left corner, when the view exceeds the drawable
        if (viewWidth > drawableWidth || viewHeight > drawableHeight) {
            // The larger ratio is used so both sides are covered. For a 1080x600 view and a
            // 540x400 drawable, the ratios are 2 and 1.5, so the scale is 2 and the image is drawn
            // at 1080x800.
            scale = max(viewWidth / drawableWidth, viewHeight / drawableHeight)
        }

        val matrix = imageMatrix
        matrix.setScale(scale, scale, 0f, 0f)
        imageMatrix = matrix

        return super.setFrame(l, t, r, b)
    }
}
