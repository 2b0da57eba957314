/*
 * Places a drawable inside the view through an image matrix. Alignment values from XML seed an
 * ImageFitCalculator, and each layout change asks it for a uniform scale and an offset, which are
 * written into the matrix. setAlignment swaps the calculator and leaves applying it to the next
 * layout.
 */
package de.ixviren.mobile.app.legacyui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import de.ixviren.mobile.app.R

@SuppressLint("AppCompatCustomView")
public class AlignableImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Reused on every update and handed to imageMatrix each time, so no new Matrix is allocated
     * per layout.
     */
    private val matrix = Matrix()
    private var calculation: ImageFitCalculator

    init {
        // The matrix set in updateMatrix only takes effect with the MATRIX scale type.
        scaleType = ImageView.ScaleType.MATRIX

        val a = context.obtainStyledAttributes(attrs, R.styleable.AlignableImageView, defStyleAttr, 0)
        // Missing attributes default to 0, which maps to Start and Top; any value outside 0 to 2
        // makes the constructor throw in the mappers below.
        val hA = a.getInt(R.styleable.AlignableImageView_horizontalAlign, 0)
        val vA = a.getInt(R.styleable.AlignableImageView_verticalAlign, 0)
        a.recycle()

        calculation = ImageFitCalculator(hA.toHorizontalAlignment() to vA.toVerticalAlignment())
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateMatrix(width, height, calculation)
        }
    }

    private fun Int.toHorizontalAlignment() =
        when (this) {
            0 -> HorizontalAlignment.Start
            1 -> HorizontalAlignment.Center
            2 -> HorizontalAlignment.End
            else -> throw IllegalArgumentException("Unknown horizontal alignment: $this")
        }

    private fun Int.toVerticalAlignment() =
        when (this) {
            0 -> VerticalAlignment.Top
            1 -> VerticalAlignment.Center
            2 -> VerticalAlignment.Bottom
            else -> throw IllegalArgumentException("Unknown vertical alignment: $this")
        }


    private fun updateMatrix(width: Int, height: Int, matrixCalculation: ImageFitCalculator) {
        // Uses the drawable's bounds, not its intrinsic size; with no drawable the current matrix
        // stays unchanged.
        val drawable = drawable ?: return
        val bounds = drawable.bounds
        val transform =
            matrixCalculation.computeTransform(bounds.width(), bounds.height(), width, height)

        matrix.setScale(transform.scaleFactor, transform.scaleFactor)
        matrix.postTranslate(transform.dx, transform.dy)
        imageMatrix = matrix
    }

    public fun setAlignment(h: HorizontalAlignment, v: VerticalAlignment) {
        calculation = ImageFitCalculator(h to v)
        // The matrix is not recomputed here; the layout listener picks up the new calculator on
        // the following layout pass.
        requestLayout()
    }

}
