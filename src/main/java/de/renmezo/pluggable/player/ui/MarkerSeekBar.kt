/*
 * Draws round markers over a seek bar at given progress values, tinted with the bar's color.
 * Setting progressBarColor tints the progress, thumb and layer drawables. Setting markers triggers
 * a redraw. onDraw places each marker proportionally along the padded track, then lets the normal
 * seek bar draw on top.
 */
package de.renmezo.pluggable.player.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.a.a.f
import de.renmezo.pluggable.player.R

/**
 * A [SeekBar] that displays markers at specified times.
 */
class MarkerSeekBar : AppCompatSeekBar {

    companion object {
        /**
         * Alpha out of 255 for markers the progress has not yet passed, so they look dimmer than
         * passed ones.
         */
        private const val UNSELECTED_MARKER_ALPHA: Int = 120
    }

    /**
     * Sets the (positive) time at which a marker hint should be printed.
     * The time to add the marker must be bigger than zero.
     */
    var markers: List<Int>? = null
        set(value) {
            field = value
            // Markers are drawn only in onDraw, so a new list needs a redraw to appear.
            invalidate()
        }

    /**
     * Sets the size of the ad marker in pixels.
     */
    var markerSize: Int? = null

    /**
     * Sets the color of the [SeekBar]s progress and thumb.
     */
    var progressBarColor: Int = Color.WHITE
        set(value) {
            field = value
            progressDrawable.setColorFilter(value, PorterDuff.Mode.MULTIPLY)
            thumb.setColorFilter(value, PorterDuff.Mode.SRC_IN)

            val bounds: Drawable? = progressDrawable?.current
            // Only a LayerDrawable exposes the per-layer progress and background drawables, so
            // other drawables get only the tint above.
            if (bounds is LayerDrawable) {
                val secondaryProgress: Drawable =
                        bounds.findDrawableByLayerId(android.R.id.secondaryProgress)
                secondaryProgress.setColorFilter(value, PorterDuff.Mode.SRC_IN)

                val progress: Drawable = bounds.findDrawableByLayerId(android.R.id.progress)
                progress.setColorFilter(value, PorterDuff.Mode.SRC_IN)

                val background: Drawable = bounds.findDrawableByLayerId(android.R.id.background)
                // The background layer uses a fixed resource color rather than the chosen color,
                // so the unplayed track stays distinct.
                background.setColorFilter(f.a(resources, R.color.marker_seek_bar_background_base), PorterDuff.Mode.SRC_IN)
            }
        }

    /**
     * One drawable is reused for every marker by resetting its bounds, tint and alpha before each
     * draw.
     */
    private val markerDrawable: Drawable = f.a(resources, R.drawable.psdpp_ad_marker, null)!!

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        // Markers are only drawn once a color other than the default has been set.
        if (progressBarColor != Color.WHITE) {
            val height = height
            val width = measuredWidth - paddingStart - paddingEnd

            // Without an explicit size, a marker is 65 percent of the view height, for example 26
            // px on a 40 px tall bar.
            val markerSize = markerSize ?: (height * 0.65f).toInt()

            markers?.forEach { markerTime ->
                if (markerTime > 0) {
                    val markerPosXRel = markerTime * 1f / this.max
                    val markerPosYRel = 0.5f
                    // Example: max 1000, marker 250, track width 400 and paddingStart 10 give 400
                    // times 0.25 minus 10 plus 10, a left edge at 100 px.
                    val markerPosXPx = width * markerPosXRel - markerSize * 0.5f + paddingStart
                    val markerPosYPx = height * markerPosYRel - markerSize * 0.5f

                    markerDrawable.setBounds(0, 0, markerSize, markerSize)
                    markerDrawable.setColorFilter(progressBarColor, PorterDuff.Mode.MULTIPLY)
                    // Markers before the current progress are fully opaque, and the rest use the
                    // dimmer alpha.
                    markerDrawable.alpha = if (markerTime < this.progress) 255 else UNSELECTED_MARKER_ALPHA

                    canvas.translate(markerPosXPx, markerPosYPx)
                    markerDrawable.draw(canvas)
                    // Translating back restores the canvas origin, so the next marker and
                    // super.onDraw are not offset.
                    canvas.translate(-markerPosXPx, -markerPosYPx)
                }
            }
        }
        // Running after the markers makes the track and thumb paint over them.
        super.onDraw(canvas)
    }

}
