/*
 * Draws its image with a vertical fade: the top half stays opaque and the bottom half fades out.
 * onSizeChanged builds a gradient for the current height and sets it on a DST_IN mask paint.
 * onDraw renders the image into an offscreen layer, then draws the masked rectangle over it. The
 * mask's alpha then scales the image's alpha pixel by pixel.
 */
package de.ixviren.mobile.app.navigation.regwall

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RegWallPagerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {
    /**
     * Both start at 0, so the first non-zero size always builds the shader.
     */
    private var lastWidth: Int = 0
    private var lastHeight: Int = 0
    private var gradientShader: Shader? = null

    private val maskPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        .apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        }

    override fun onDraw(canvas: Canvas) {
        // With no area there is nothing to mask, so the image is drawn without a layer.
        if (width == 0 || height == 0) {
            super.onDraw(canvas)
            return
        }

        // The layer isolates the image so DST_IN fades only its pixels, not whatever was already
        // drawn behind the view.
        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        canvas.restoreToCount(saveCount)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Only the height shapes the gradient, but an unchanged pair of sizes is enough to reuse
        // the current shader.
        if (w == lastWidth && h == lastHeight) {
            return
        }

        lastWidth = w
        lastHeight = h

        // For h=400 the gradient runs from opaque black at y=200 to transparent at y=400. CLAMP
        // keeps every row above 200 fully opaque.
        gradientShader = LinearGradient(
            0f,
            h / 2f,
            0f,
            h.toFloat(),
            Color.BLACK,
            Color.TRANSPARENT,
            Shader.TileMode.CLAMP
        )

        maskPaint.shader = gradientShader
    }
}
