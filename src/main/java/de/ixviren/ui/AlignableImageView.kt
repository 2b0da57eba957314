/*
 * An ImageView that places its drawable with a computed image matrix rather than a built-in scale
 * type. The alignment pair comes from the horizontalAlign and verticalAlign XML attributes, or
 * from setAlignment, and is wrapped in an EpgNowIntent. On every layout change the view hands its
 * drawable bounds and its own size to that object and turns the returned scale and offsets into
 * the matrix.
 */
package de.ixviren.ui

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/**
 * A custom ImageView that can align its image using a matrix.
 * Supports horizontal and vertical alignment.
 */
class AlignableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * One Matrix is reused for every update; setScale resets it to a pure scale, so earlier
     * transforms never build up.
     */
    private val matrix = Matrix()
    private var matrixCalculation: EpgNowIntent

    init {
        // The MATRIX scale type is needed for imageMatrix to take effect; any other scale type
        // ignores it.
        scaleType = ImageView.ScaleType.MATRIX

        // Missing attributes default to 0, which maps to Start and Top below; the TypedArray is
        // recycled right after reading.
        val a = context.obtainStyledAttributes(attrs, R.styleable.AlignableImageView, defStyleAttr, 0)
        val horizontalAlignValue = a.getInt(R.styleable.AlignableImageView_horizontalAlign, 0)
        val verticalAlignValue = a.getInt(R.styleable.AlignableImageView_verticalAlign, 0)
        a.recycle()

        matrixCalculation = EpgNowIntent(
            alignments = Pair(
                parseHorizontalAlign(horizontalAlignValue),
                parseVerticalAlign(verticalAlignValue),
            ),
        )

        // The matrix is only computed from this listener, so the image is placed once the view has
        // a size.
        addOnLayoutChangeListener(::onLayoutChange)
    }

    /**
     * Set new alignment programmatically.
     *
     * @param horizontal the horizontal alignment
     * @param vertical the vertical alignment
     */
    fun setAlignment(horizontal: HorizontalAlignment, vertical: VerticalAlignment) {
        matrixCalculation = EpgNowIntent(Pair(horizontal, vertical))
        // The matrix is recomputed only in onLayoutChange, so the new alignment takes effect on
        // the next layout pass, not right away.
        requestLayout()
    }

    /**
     * Only 0, 1 and 2 are accepted; any other value, such as 3 in XML, throws and fails inflation
     * of the view.
     */
    private fun parseHorizontalAlign(value: Int): HorizontalAlignment = when (value) {
        0 -> HorizontalAlignment.Start
        1 -> HorizontalAlignment.Center
        2 -> HorizontalAlignment.End
        else -> throw IllegalArgumentException("Unknown horizontal alignment: $value")
    }

    private fun parseVerticalAlign(value: Int): VerticalAlignment = when (value) {
        0 -> VerticalAlignment.Top
        1 -> VerticalAlignment.Center
        2 -> VerticalAlignment.Bottom
        else -> throw IllegalArgumentException("Unknown vertical alignment: $value")
    }

    /**
     * Updates the image matrix to align the drawable.
     *
     * @param containerWidth the ImageView width
     * @param containerHeight the ImageView height
     * @param matrixCalculation the calculation used to align the image
     */
    private fun updateImageMatrix(containerWidth: Int, containerHeight: Int, matrixCalculation: EpgNowIntent) {
        // With no drawable nothing happens and the previous matrix stays in place.
        drawable?.let {
            // Drawable bounds are used, not the intrinsic size, so the result depends on the
            // bounds already set on the drawable.
            val drawableWidth = it.bounds.width()
            val drawableHeight = it.bounds.height()

            val transform = matrixCalculation.calculate(drawableWidth, drawableHeight, containerWidth, containerHeight)
            val scale = transform.scale()
            val dx = transform.translateX()
            val dy = transform.translateY()

            // The same factor on both axes keeps the aspect ratio; the translation is applied
            // after scaling, so dx and dy are in view pixels.
            matrix.setScale(scale, scale)
            matrix.postTranslate(dx, dy)
            imageMatrix = matrix
        }
    }

    private fun onLayoutChange(
        @Suppress("UNUSED_PARAMETER") view: View?,
        @Suppress("UNUSED_PARAMETER") left: Int, @Suppress("UNUSED_PARAMETER") top: Int,
        @Suppress("UNUSED_PARAMETER") right: Int, @Suppress("UNUSED_PARAMETER") bottom: Int,
        @Suppress("UNUSED_PARAMETER") oldLeft: Int, @Suppress("UNUSED_PARAMETER") oldTop: Int,
        @Suppress("UNUSED_PARAMETER") oldRight: Int, @Suppress("UNUSED_PARAMETER") oldBottom: Int,
    ) {
        // The listener's bound arguments are ignored; the view's current width and height are read
        // instead.
        updateImageMatrix(width, height, matrixCalculation)
    }
}
