/*
 * Lays out its drawable through an explicit matrix. Init sets the MATRIX scale type and registers
 * a layout listener that calls applyFitMatrix with the current width and height. That method takes
 * a scale and a vertical offset from ScaleCalculator, writes them into the view's one reused
 * Matrix and passes it to setImageMatrix. With no drawable it does nothing.
 */
package de.renmezo.playerpluggable.testapp.widget

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class LogoImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ImageView.ScaleType.MATRIX
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> applyFitMatrix(this, width, height) }
    }

    private val imageMatrix = Matrix()
    private val scaleCalculator = ScaleCalculator()

    companion object {
        fun applyFitMatrix(view: LogoImageView, viewWidth: Int, viewHeight: Int) {
            view.drawable?.let {
                val drawableSizeX = it.bounds.width()
                val drawableSizeY = it.bounds.height()
                val data = view.scaleCalculator.calculate(
                    drawableSizeX,
                    drawableSizeY,
                    viewWidth,
                    viewHeight
                )
                val translateX: Float = (view.width - (data.scale * drawableSizeX))
                view.imageMatrix.apply {
                    // setScale clears any earlier scale and translation, so repeated layouts do
                    // not compound.
                    setScale(data.scale, data.scale)
                    postTranslate(translateX, data.offsetY)
                }
                view.setImageMatrix(view.imageMatrix)
            }
        }
    }
}
