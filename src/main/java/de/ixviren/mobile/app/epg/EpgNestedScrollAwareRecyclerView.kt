/*
 * Keeps a vertically scrolling list from taking over gestures that are mainly horizontal or still
 * inside the touch slop, so those gestures stay with its children. Down events record the active
 * pointer and its start point. Move events compare the travel from that point against touchSlop.
 * setScrollingTouchSlop keeps touchSlop matched to the slop RecyclerView itself uses.
 */
package de.ixviren.mobile.app.epg

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that only intercepts touch events for drags that are mainly vertical,
 * so other gestures stay with its children.
 */
class EpgNestedScrollAwareRecyclerView : RecyclerView {
    /**
     * Pixel distance a drag must exceed vertically before interception is considered; set in the
     * constructor and updated by setScrollingTouchSlop.
     */
    private var touchSlop = 0
    private var initialX: Int = 0
    private var initialY: Int = 0
    /**
     * Stays -1 until the first down event; each down or pointer-down replaces it, so a second
     * finger restarts the measurement from its own position.
     */
    private var activePointerId = -1

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = e.getPointerId(e.actionIndex)
                // Adding 0.5 before truncating rounds positive coordinates to the nearest pixel.
                // The down branches fall through to super at the end, so RecyclerView also records
                // the gesture start.
                initialX = (e.x + 0.5f).toInt()
                initialY = (e.y + 0.5f).toInt()
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = e.actionIndex
                activePointerId = e.getPointerId(actionIndex)
                initialX = (e.getX(actionIndex) + 0.5f).toInt()
                initialY = (e.getY(actionIndex) + 0.5f).toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(activePointerId)
                if (index < 0) {
                    return false
                }

                val x = (e.getX(index) + 0.5f).toInt()
                val y = (e.getY(index) + 0.5f).toInt()
                if (scrollState != SCROLL_STATE_DRAGGING) {
                    val dx = x - initialX
                    val dy = y - initialY

                    // Only movements beyond the touch slop that are mainly vertical are intercepted.
                    val canScrollVertically = Math.abs(dy) > touchSlop && Math.abs(dy) >= Math.abs(dx)

                    // With touchSlop 8, dx 5 and dy 12 pass and super decides, while dx 20 and dy
                    // 12, or dx 0 and dy 6, return false without consulting super.
                    return canScrollVertically && super.onInterceptTouchEvent(e)
                } else {
                    // While already dragging, let RecyclerView handle the event.
                    return super.onInterceptTouchEvent(e)
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Constants other than these two leave touchSlop unchanged.
     */
    override fun setScrollingTouchSlop(slopConstant: Int) {
        super.setScrollingTouchSlop(slopConstant)
        val viewConfiguration = ViewConfiguration.get(context)
        when (slopConstant) {
            TOUCH_SLOP_DEFAULT -> touchSlop = viewConfiguration.scaledTouchSlop
            TOUCH_SLOP_PAGING -> touchSlop = viewConfiguration.scaledPagingTouchSlop
        }
    }
}
