/*
 * Places the drawable inside the view with a matrix built from a horizontal and a vertical
 * alignment. The alignment comes from XML attributes at construction or from setAlignment. On
 * layout passes, the view size and the drawable bounds go to AlignmentMatrix.calculate, and its
 * scale and translation are applied. The scale type is forced to MATRIX so that the matrix set
 * here takes effect.
 */
package de.ixviren.ui.image.view

import alignment.AlignmentMatrix
import alignment.HorizontalAlignment
import alignment.VerticalAlignment
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import de.ixviren.ui.R

class AlignableImageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

  private val imageMatrix = Matrix()
  /**
   * Replaced by setAlignment; the layout listener reads the current value each time it runs, not
   * the one from construction.
   */
  private var alignment: AlignmentMatrix

  init {
    scaleType = ImageView.ScaleType.MATRIX
    val array = context.obtainStyledAttributes(attrs, R.styleable.AlignableImageView, defStyleAttr, 0)
    // Both attributes default to 0, so an unset attribute means start and top.
    val horizontalAlignment = array.getInt(R.styleable.AlignableImageView_horizontalAlign, 0)
    val verticalAlignment = array.getInt(R.styleable.AlignableImageView_verticalAlign, 0)
    array.recycle()
    // Attribute values outside 0..2 make the conversion functions throw IllegalArgumentException,
    // which fails view construction.
    this.alignment = AlignmentMatrix(horizontalAlignment.horizontalAlignmentOf() to verticalAlignment.verticalAlignmentOf())
    // Recomputes the matrix after layout, so placement follows size changes.
    addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
      updateImageMatrix(width, height, alignment)
    }
  }

  private fun Int.horizontalAlignmentOf(): HorizontalAlignment = when (this) {
    0 -> HorizontalAlignment.HorizontalStart
    1 -> HorizontalAlignment.HorizontalCenter
    2 -> HorizontalAlignment.HorizontalEnd
    else -> throw IllegalArgumentException("Unknown horizontal alignment: $this")
  }

  private fun Int.verticalAlignmentOf(): VerticalAlignment = when (this) {
    0 -> VerticalAlignment.VerticalTop
    1 -> VerticalAlignment.VerticalCenter
    2 -> VerticalAlignment.VerticalBottom
    else -> throw IllegalArgumentException("Unknown vertical alignment: $this")
  }

  /**
   * Uses the drawable's current bounds as the image size; with no drawable set, the existing
   * matrix is left unchanged.
   */
  private fun updateImageMatrix(containerWidth: Int, containerHeight: Int, matrixCalculation: AlignmentMatrix) {
    drawable?.apply {
      val image = bounds
      val transformation = matrixCalculation.calculate(
        imageWidth = image.width(),
        imageHeight = image.height(),
        containerWidth = containerWidth,
        containerHeight = containerHeight,
      )

      imageMatrix.apply {
        // Scale comes first and translation is added after it, so the offset is not scaled: scale
        // 2 and translateX 10 map image x=5 to 5*2+10=20.
        setScale(transformation.scale, transformation.scale)
        postTranslate(transformation.translateX, transformation.translateY)
      }
      setImageMatrix(imageMatrix)
    }
  }

  fun setAlignment(horizontal: HorizontalAlignment, vertical: VerticalAlignment) {
    alignment = AlignmentMatrix(horizontal to vertical)
    // The new layout pass reaches the layout listener, which applies the new alignment.
    requestLayout()
  }
}
