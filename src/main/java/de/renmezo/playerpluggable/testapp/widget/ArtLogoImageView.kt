/*
 * Places its drawable through an explicit matrix. On every layout change, applyFitMatrix gets a
 * scale and a vertical offset from ScaleCalculator, centers the scaled drawable horizontally, and
 * writes the result into the one reused Matrix.
 */
package de.renmezo.playerpluggable.testapp.widget

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/*
 * Custom image view that centers its drawable intrinsic size as ART logo.
 */
class ArtLogoImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ImageView.ScaleType.MATRIX
        // Init runs before imageMatrix and scaleCalculator are assigned, but the listener only
        // fires on a later layout, after both exist.
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> applyFitMatrix(this, width, height) }
    }

    private val imageMatrix = Matrix()
    private val scaleCalculator = ScaleCalculator()

    companion object {
        fun applyFitMatrix(view: ArtLogoImageView, viewWidth: Int, viewHeight: Int) {
            view.drawable?.let {
                val drawableSizeX = it.bounds.width()
                val drawableSizeY = it.bounds.height()
                val data = view.scaleCalculator.calculate(
                    drawableSizeX,
                    drawableSizeY,
                    viewWidth,
                    viewHeight
                )
                // Centers using the current view width; a width of 400, a drawable 100 wide and a
                // scale of 2 give (400 - 200) / 2 = 100.
                val translateX: Float = (view.width - (data.scale * drawableSizeX)) / 2f
                view.imageMatrix.apply {
                    // setScale replaces earlier values, so the matrix does not build up across
                    // layouts.
                    setScale(data.scale, data.scale)
                    postTranslate(translateX, data.offsetY)
                }
                view.setImageMatrix(view.imageMatrix)
            }
        }
    }
}
