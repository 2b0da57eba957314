/*
 * Turns a pinch gesture into one zoom level for a ZoomListener: onScale records the direction of
 * the latest scale step, and onScaleEnd forwards it.
 */
package de.renmezo.pluggable.player.ui.player

import android.view.ScaleGestureDetector

class PinchZoomListener : ScaleGestureDetector.OnScaleGestureListener {

    private var scaling = false
    private var zoomLevel = 0
    private var listener: ZoomGestureDetector.ZoomListener? = null

    fun resetScaling() {
        scaling = false
    }

    fun setListener(listener: ZoomGestureDetector.ZoomListener?){
        this.listener = listener
    }

    fun isScaling(): Boolean = scaling

    /**
     * The detector's scale factor is relative to the previous event, so only the last step before
     * the gesture ends decides the level. A factor of 1.05 gives 4, and 0.98 gives 0.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val scaleFactor = detector.scaleFactor
        // 4 when the fingers spread apart, 0 otherwise
        zoomLevel = if (scaleFactor > 1.0f) 4 else 0
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        scaling = true
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        // scaling stays true after the gesture ends; only resetScaling clears it, so isScaling
        // reports true until that call.
        scaling = true
        listener?.onZoom(zoomLevel)
    }
}
