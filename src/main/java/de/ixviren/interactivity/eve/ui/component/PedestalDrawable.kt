/*
 * Draws a podium column whose height follows the drawable level: a filled rectangle for the body
 * topped by a trapezoid platform. A setLevel call reaches onLevelChange, which invalidates, and
 * draw then reads the level as a percentage of the available height. Perspective chooses which top
 * corners of the platform are inset, so the podium looks as if seen from the front or from one
 * side.
 */
package de.ixviren.interactivity.eve.ui.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import app.media.contextDpToPx

internal class PedestalDrawable(
    private val context: Context,
    private val perspective: Perspective,
    @ColorInt private val pedestalColor: Int,
    @ColorInt private val platformColor: Int,
) : Drawable() {

    private val pedestalPaint = Paint()
    private val platformPaint = Paint()

    override fun draw(canvas: Canvas) {
        val level = level
        val vw = bounds.width()
        val vh = bounds.bottom
        pedestalPaint.color = pedestalColor
        platformPaint.color = platformColor
        platformPaint.style = Paint.Style.FILL
        val platformHeight = context.contextDpToPx(24)
        // Top edge of the platform, raised from the bottom according to the level
        val offset = (vh - platformHeight) - (((vh - platformHeight) / 100) * level)
        // Inset of the platform's top corners, so a right edge of 550 gives 100.
        val trapezoidOffset = bounds.right.toFloat() / 5.5
        val platform = Path()
        // Each path runs from the bottom-left corner up to the top-left, across the top, down to
        // the bottom-right and back. FRONT insets both top corners, LEFT only the left one and
        // RIGHT only the right one.
        when (perspective) {
            Perspective.FRONT -> {
                platform.apply {
                    reset()
                    moveTo(bounds.left.toFloat(), (offset + platformHeight).toFloat())
                    lineTo((bounds.left + trapezoidOffset).toFloat(), offset.toFloat())
                    lineTo((bounds.right - trapezoidOffset).toFloat(), offset.toFloat())
                    lineTo(bounds.right.toFloat(), (offset + platformHeight).toFloat())
                    lineTo(bounds.left.toFloat(), (offset + platformHeight).toFloat())
                }
            }

            Perspective.LEFT -> {
                platform.apply {
                    reset()
                    moveTo(bounds.left.toFloat(), (offset + platformHeight).toFloat())
                    lineTo((bounds.left + trapezoidOffset).toFloat(), offset.toFloat())
                    lineTo(bounds.right.toFloat(), offset.toFloat())
                    lineTo(bounds.right.toFloat(), (offset + platformHeight).toFloat())
                    lineTo(bounds.left.toFloat(), (offset + platformHeight).toFloat())
                }
            }

            Perspective.RIGHT -> {
                platform.apply {
                    reset()
                    moveTo(bounds.left.toFloat(), (offset + platformHeight).toFloat())
                    lineTo(bounds.left.toFloat(), offset.toFloat())
                    lineTo((bounds.right - trapezoidOffset).toFloat(), offset.toFloat())
                    lineTo(bounds.right.toFloat(), (offset + platformHeight).toFloat())
                    lineTo(bounds.left.toFloat(), (offset + platformHeight).toFloat())
                }
            }
        }
        canvas.drawPath(platform, platformPaint)
        // The body spans the full width, from the platform's lower edge to the bottom of the
        // bounds.
        canvas.drawRect(
            bounds.left.toFloat(),
            offset.toFloat() + platformHeight,
            bounds.right.toFloat(),
            vh.toFloat(),
            pedestalPaint,
        )
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Returning true reports a visible change, so a new level is redrawn.
     */
    override fun onLevelChange(level: Int): Boolean {
        invalidateSelf()
        return true
    }
}
