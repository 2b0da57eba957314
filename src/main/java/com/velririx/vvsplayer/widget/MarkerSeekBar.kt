/*
 * Draws marker drawables at chosen progress values on a seek bar, tints the track, thumb and
 * marker with one color, and hands D-pad left/right keys to a DpadSeekController. Key presses pass
 * through the controller into the inner adapter, which reads progress and max and writes progress
 * back through the base setProgress. While a key seek runs, the adapter turns off
 * progressUpdatePropagationEnabled, so outside setProgress calls are dropped and do not fight the
 * key-driven position. On key release, the final position goes to the stored change listener. The
 * bar starts disabled, turns on only when max is nonzero, and hides its thumb while disabled.
 */
package com.velririx.vvsplayer.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatSeekBar
import com.velririx.vvsplayer.widget.control.ControlsInterface
import com.velririx.vvsplayer.widget.control.DpadSeekController
import java.util.ArrayList

@Deprecated("Use pluggable implementation instead")
@Keep
open class MarkerSeekBar : AppCompatSeekBar {
    private var thumbCache: Drawable? = null
    /**
     * Progress values, on the same scale as max, where adMarker is drawn; addMarker rejects values
     * of zero or below.
     */
    private val markers: MutableList<Int> = ArrayList(5)

    private val playbackSeekControl: PlaybackSeekAdapter = PlaybackSeekAdapter()
    private val dpadSeekController: DpadSeekController =
            DpadSeekController(
                playbackSeekControl,
                DpadSeekController.SeekMode.MODE_ARROWS
            )

    private var listener: SeekBar.OnSeekBarChangeListener? = null
    /**
     * False between onSeekStarted and onSeekEnded, so setProgress calls from outside are ignored
     * during a key seek.
     */
    private var progressUpdatePropagationEnabled = true

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    var progressBarColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            // Transparent means no tint; setting the color back to transparent leaves any filter
            // already applied in place.
            if (value != Color.TRANSPARENT) {
                // recolor drawables
                progressDrawable.setColorFilter(value, PorterDuff.Mode.MULTIPLY)
                thumbCache?.setColorFilter(value, PorterDuff.Mode.SRC_IN)
                adMarker?.setColorFilter(value, PorterDuff.Mode.MULTIPLY)
                invalidate()
            }
        }

    /**
     * Marker drawable to be displayed at certain points
     */
    var adMarker: Drawable? = null
        set(marker) {
            field = marker
            marker?.run {
                // Scales the marker down to the view height and keeps its aspect ratio. For
                // example, a height of 20 with a 40x60 marker gives bounds 0,0,13,20 (800/60
                // truncated). The intrinsic size is used when the height is 0 or the marker
                // already fits.
                height.takeIf { it > 0 && intrinsicHeight > it }?.let { height ->
                    setBounds(
                        0,
                        0,
                        height * intrinsicWidth / intrinsicHeight,
                        height
                    )
                } ?: setBounds(0, 0, intrinsicWidth, intrinsicHeight)

                if (progressBarColor != Color.TRANSPARENT)
                    setColorFilter(progressBarColor, PorterDuff.Mode.MULTIPLY)
            }
        }

    val onSeekListener: ControlsInterface.OnSeekListener
        get() = playbackSeekControl

    /**
     * When the bar is not clickable, touches are consumed without moving progress.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = if (isClickable) super.onTouchEvent(event) else true

    /**
     * Key down and key up both go to the same controller, which branches on the event action; the
     * base class key handling is never called, so unhandled keys just return false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean =
        dpadSeekController.onKey(this, keyCode, event)

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean =
        dpadSeekController.onKey(this, keyCode, event)

    override fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener) {
        super.setOnSeekBarChangeListener(listener)
        // Kept so the adapter can report the final key-seek position to the same listener.
        this.listener = listener
    }

    override fun onDraw(c: Canvas) {
        adMarker?.let { marker ->
            val width = c.width
            val height = c.height
            markers.forEach {
                // The marker is centered on its value's share of the canvas width. For example,
                // value 30 with max 120 on a 400 px canvas gives left 100, and a 20 px wide marker
                // then has x 90. Markers already passed by progress are drawn at alpha 120 instead
                // of 255.
                val left = it * 1.0f / max * width
                val x = left - marker.bounds.width() * 0.5f
                val y = (height - marker.bounds.height()) * .5f
                marker.alpha = if (it < progress) 120 else 255

                // Saving and restoring keeps each translation from carrying over to the next
                // marker or to super.onDraw.
                val save = c.save()
                c.translate(x, y)
                marker.draw(c)
                c.restoreToCount(save)
            }
        }
        // Drawn after the markers, so the track and thumb paint over them.
        super.onDraw(c)
    }

    @Synchronized
    override fun setMax(max: Int) {
        super.setMax(max)
        // A max of 0 leaves nothing to seek, so the bar disables itself, which also hides the
        // thumb through setEnabled.
        isEnabled = max != 0
    }

    override fun setProgress(progress: Int) {
        if (progressUpdatePropagationEnabled) {
            super.setProgress(progress)
        }
    }

    override fun onSizeChanged(inWidth: Int, inHeight: Int, inOldWidth: Int, inOldHeight: Int) {
        adMarker?.let { marker ->
            if (marker.intrinsicHeight > inHeight)
                // Applies the same fit-to-height rule as the adMarker setter, using the new
                // height; a marker that fits keeps its current bounds.
                marker.setBounds(
                    0,
                    0,
                    inHeight * marker.intrinsicWidth / marker.intrinsicHeight,
                    inHeight
                )
        }
        super.onSizeChanged(inWidth, inHeight, inOldWidth, inOldHeight)
    }

    /**
     * View.setEnabled() method override to hide progress thumb when disabled
     * and show it again when enabled
     *
     * @param enabled whether to enable view and show progress thumb
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // thumbCache keeps the original thumb so it can be put back after being cleared; with no
        // thumb at construction, nothing changes.
        thumbCache?.run { thumb = if (enabled) this else null }
    }

    fun setMarkers(markers: List<Int>) {
        clearMarkers()
        markers.forEach { addMarker(it) }
    }

    private fun init(attrs: AttributeSet?) {
        // The thumb must be captured before disabling, because setEnabled(false) clears it.
        setThumbCache(thumb)
        isEnabled = false
    }

    fun addMarker(value: Int) {
        // Values of zero or below are skipped; duplicates are kept and drawn twice.
        if (value <= 0) return
        markers += value
        invalidate()
    }

    fun clearMarkers() {
        markers.clear()
        invalidate()
    }

    private fun setThumbCache(value: Drawable?) {
        thumbCache = value
        if (progressBarColor != Color.TRANSPARENT) {
            value?.setColorFilter(progressBarColor, PorterDuff.Mode.SRC_IN)
            invalidate()
        }
    }

    /**
     * Connects the controller to this view: position and duration are the bar's progress and max.
     * Seek updates call the superclass setProgress directly, which gets past the propagation gate.
     */
    private inner class PlaybackSeekAdapter : DpadSeekController.PlaybackSeekControl {
        override fun getPosition(): Int = progress

        override fun getDuration(): Int = max

        override fun onSeekStarted() {
            progressUpdatePropagationEnabled = false
        }

        override fun onSeekEnded(progress: Long) {
            // Progress is set before propagation is turned back on, then reported with fromUser
            // true, as a drag would be.
            super@MarkerSeekBar.setProgress(progress.toInt())
            progressUpdatePropagationEnabled = true
            listener?.onProgressChanged(this@MarkerSeekBar, progress.toInt(), true)
        }

        override fun onSeekProgress(progress: Long) {
            super@MarkerSeekBar.setProgress(progress.toInt())
        }
    }
}
