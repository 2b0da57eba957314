/*
 * A ConstraintLayout that clips its drawn content to a rounded rectangle. The radius is read in dp
 * from corner_radius, defaulting to 1, and is converted to pixels once at construction. On each
 * draw, the children are rendered into an offscreen bitmap. The corners are then erased by drawing
 * a cached mask with a CLEAR paint, and the bitmap is copied onto the real canvas.
 */
package de.ixviren.ui.tv.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import de.ixviren.ui.R

open class RoundedCornersLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var cornerRadius: Float = 1f
    private val cornerRadiusPx: Float
    private val bitmapPaint: Paint
    private val clearPaint: Paint
    private var cornerMask: Bitmap? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornersLayout)
        // The radius is a plain float taken as dp. For example, 8 becomes 16 pixels on a screen
        // with density 2.
        cornerRadius = typedArray.getFloat(R.styleable.RoundedCornersLayout_corner_radius, 1f)
        typedArray.recycle()
        cornerRadiusPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            cornerRadius,
            context.resources.displayMetrics
        )
        bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        clearPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        // ViewGroups skip drawing by default; this call makes draw, and so the clipping, run.
        setWillNotDraw(false)
    }

    // Mask that is opaque only outside the rounded rectangle, i.e. in the corners.
    private fun createCornerMask(width: Int, height: Int): Bitmap {
        val mask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
        val canvas = Canvas(mask)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
        }
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), cornerRadiusPx, cornerRadiusPx, paint)
        return mask
    }

    // Draws the content offscreen, clears the corners with the mask, then copies the result.
    override fun draw(canvas: Canvas) {
        // A new full-size ARGB bitmap is allocated on every draw; only the mask is kept between
        // draws.
        val originalBitmap = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)
        val originalCanvas = Canvas(originalBitmap)
        super.draw(originalCanvas)
        // The mask is built from the canvas size and rebuilt whenever that size changes.
        if (cornerMask == null || cornerMask?.width != canvas.width || cornerMask?.height != canvas.height) {
            cornerMask = createCornerMask(canvas.width, canvas.height)
        }
        cornerMask?.let { mask ->
            originalCanvas.drawBitmap(mask, 0f, 0f, clearPaint)
        }
        // bitmapPaint uses the default SRC_OVER mode, so the cleared corners let whatever is
        // beneath show through.
        canvas.drawBitmap(originalBitmap, 0f, 0f, bitmapPaint)
    }
}
