/*
 * Scale gesture detector whose listener tracks whether a pinch is in progress and passes zoom
 * steps to the ZoomListener set later. isZooming reads that state. The state is reset at each
 * ACTION_DOWN before the base detector sees the event.
 */
package de.renmezo.pluggable.player.ui.player

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector

class ZoomGestureDetector(private val context: Context, private val gestureListener: PinchZoomListener = PinchZoomListener()) : ScaleGestureDetector(context, gestureListener) {

    fun setZoomListener(listener: ZoomListener) {
        gestureListener.setListener(listener)
    }

    val isZooming: Boolean
        get() = gestureListener.isScaling()

    interface ZoomListener {
        fun onZoom(zoomFactor: Int)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A new gesture starts with ACTION_DOWN, so the scaling state is reset there
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                gestureListener.resetScaling()
            }
        }
        // The base detector then calls gestureListener, which updates the state that isZooming
        // reports.
        return super.onTouchEvent(event)
    }
}
