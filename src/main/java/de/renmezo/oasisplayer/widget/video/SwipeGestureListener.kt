/*
 * Calls a callback when a fling moves mostly downward over a long distance.
 */
package de.renmezo.oasisplayer.widget.video

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Event listener that detects swipe down events.
 */
internal class SwipeGestureListener internal constructor(
    val context: Context,
    private val swipeCallback: () -> Unit
) : GestureDetector.SimpleOnGestureListener() {
    val density: Float by lazy { context.resources.displayMetrics.density }

    /**
     * Claiming the down event lets GestureDetector keep tracking the gesture and report the fling.
     */
    override fun onDown(e: MotionEvent) = true

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        e1 ?: return false
        // Distances are in dp. E.g. at density 3, moving 660px down and 150px sideways gives 220
        // and 50, which triggers. An upward fling has negative deltaY and never triggers.
        val deltaY = (e2.y - e1.y) / density
        val deltaX = Math.abs(e2.x - e1.x) / density
        if (deltaY > 200 && deltaX < 100) {
            swipeCallback()
            return true
        }
        return false // Let parent handle the event.
    }
}
