/*
 * Scales the drawable so it covers the whole frame while its top-left corner stays pinned,
 * recomputing the image matrix each time the view's frame is set.
 */
package de.renmezo.eve_core.ui.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.max

/**
 * Defines an ImageView which scales its image up to cover the whole frame, keeping it anchored at the top-left corner.
 */
class CenterTopImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // Only the MATRIX scale type makes ImageView honour the custom image matrix; other scale
        // types compute their own.
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(frameLeft: Int, frameTop: Int, frameRight: Int, frameBottom: Int): Boolean {
        // Without a drawable there is nothing to scale, so the frame is applied unchanged.
        val drawable = drawable ?: return super.setFrame(frameLeft, frameTop, frameRight, frameBottom)

        val frameWidth = frameRight - frameLeft
        val frameHeight = frameBottom - frameTop

        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight

        var scale = 1f
        // Scaling happens only when the frame exceeds the drawable in some direction, and it never
        // shrinks; e.g. a 100x200 drawable in a 300x300 frame gets max(3.0, 1.5) = 3, becoming
        // 300x600 with the bottom cropped.
        if (frameWidth > drawableWidth || frameHeight > drawableHeight) {
            scale = max(frameWidth.toFloat() / drawableWidth, frameHeight.toFloat() / drawableHeight)
        }

        val matrix = imageMatrix
        // Pivot (0, 0) keeps the top-left corner fixed, so any overflow is cut off at the right
        // and bottom.
        matrix.setScale(scale, scale, 0f, 0f)
        imageMatrix = matrix

        return super.setFrame(frameLeft, frameTop, frameRight, frameBottom)
    }

}
