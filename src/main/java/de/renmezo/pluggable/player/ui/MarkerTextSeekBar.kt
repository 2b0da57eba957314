/*
 * Draws a seek bar that can show its progress as elapsed-time text above the thumb and can place
 * marker drawables at given progress values. onDraw paints the text first, then each marker, then
 * calls super so the standard bar and thumb are drawn over them. Assigning markers triggers a
 * redraw.
 */
package de.renmezo.pluggable.player.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.text.TextPaint
import android.text.format.DateUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import app.ui.res.FontLoader
import de.renmezo.pluggable.player.mobile.R

class MarkerTextSeekBar @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    var showProgressText: Boolean = false
    // Reused by formatElapsedTime on each draw so no new builder is allocated per frame.
    private val timeBuilder = StringBuilder()
    private val thumbSize = resources.getDimensionPixelSize(R.dimen.seekbar_thumb_size)
    private val textBounds = Rect()
    private val markerDrawable = resources.getDrawable(R.drawable.ad_marker)
    private val textPaint = TextPaint().apply {
        color = 0xFFFFFFFF.toInt()
        textSize = resources.getDimension(R.dimen.seekbar_thumb_text_size)
        typeface = FontLoader.load(context, R.font.campton_book)
        textAlign = Paint.Align.CENTER
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        if (showProgressText) {
            // Progress is read as seconds, so 75 is drawn as 01:15.
            val text = DateUtils.formatElapsedTime(timeBuilder, progress.toLong())
            textPaint.getTextBounds(text, 0, text.length, textBounds)
            val seekRangeStart = paddingLeft - thumbOffset
            val seekRangeEnd = paddingRight - thumbOffset
            val seekRangeWidth = width - seekRangeStart - seekRangeEnd
            val relativeProgress = progress.toFloat() / max
            // With the center text alignment, x is the text center: the thumb track position plus
            // thumbSize times (0.5 minus relative progress), which shifts the text half a thumb
            // right at 0 and half a thumb left at max so it stays over the thumb; y is the text
            // height, so the text sits at the top.
            canvas.drawText(text,
                    relativeProgress * seekRangeWidth /* size of thumb range */ + seekRangeStart + thumbSize * (0.5f - relativeProgress) /* pull back text center if need */ ,
                    textBounds.height().toFloat(),
                    textPaint)
        }

        val h = height
        val w = measuredWidth - paddingStart - paddingEnd
        markers?.forEach {
            // Markers at zero or below are not drawn.
            if (it > 0) {
                val offsetInPercent = it * 1f / max
                val halfThumb = thumbSize * 0.5f
                // For example, with w 1000, max 100, a marker at 25, thumbSize 20 and paddingStart
                // 10, left is 250 - 10 + 10 = 250, and top centers the marker vertically.
                val (left, top) = (offsetInPercent * w - halfThumb + paddingStart) to (h * 0.5f - halfThumb)
                markerDrawable.setBounds(0, 0, thumbSize, thumbSize)
                @Suppress("DEPRECATION")
                markerDrawable.setColorFilter(0xFFFFFFFF.toInt(), PorterDuff.Mode.MULTIPLY)
                // Markers the progress has already passed are opaque, and the rest are drawn
                // faded.
                markerDrawable.alpha = if (it < progress) 255 else 120
                // The drawable bounds start at 0,0, so the canvas is moved to the marker position
                // and moved back afterwards for the next marker.
                canvas.translate(left, top)
                markerDrawable.draw(canvas)
                canvas.translate(-left, -top)
            }
        }

        // Called last so the bar and thumb are painted above the markers.
        super.onDraw(canvas)
    }

    var markers: List<Int>? = null
        set(value) {
            field = value
            invalidate()
        }
}
