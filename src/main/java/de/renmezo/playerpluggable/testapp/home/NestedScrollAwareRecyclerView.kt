/*
 * Records each pointer's start position on its down event and, on moves, compares how far each has
 * travelled with the touch slop to decide whether to claim the drag. After a claim, later moves
 * skip that test and go straight to RecyclerView's own interception; when that first intercepts,
 * the parent is told to stop intercepting.
 */
package de.renmezo.playerpluggable.testapp.home

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView

/**
 * Intercepts a drag only when it runs along the layout manager's single scroll axis, so a parent
 * scrolling the other way still gets cross-axis drags. With both axes or neither, any drag past the
 * slop is passed on to RecyclerView.
 */
class NestedScrollAwareRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Set when a move claims the gesture and reset on ACTION_DOWN and ACTION_UP, so the axis test
     * runs only until the first claim in a gesture.
     */
    private var dragIntercepted = false
    private val pointerDownPositions = mutableMapOf<Int, PointerPosition>()
    /**
     * Scaled touch slop in pixels; a move must exceed it, not just reach it, to count.
     */
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private fun interceptAndRequestParent(e: MotionEvent): Boolean {
        val intercepted = super.onInterceptTouchEvent(e)
        if (intercepted) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return intercepted
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val id = e.getPointerId(0)
                pointerDownPositions.clear()
                // Adding 0.5 before toInt rounds non-negative coordinates to the nearest pixel,
                // e.g. 10.6 becomes 11 and 10.4 becomes 10.
                pointerDownPositions[id] = PointerPosition((e.x + 0.5f).toInt(), (e.y + 0.5f).toInt())
                dragIntercepted = false
                val scrolling = SCROLL_STATE_SETTLING == scrollState
                val intercepted = super.onInterceptTouchEvent(e)
                // While a fling is settling, the down is not intercepted here and the parent may
                // intercept again, even though super has already seen the event.
                return if (scrolling) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    false
                } else {
                    intercepted
                }
            }
            MotionEvent.ACTION_UP -> {
                dragIntercepted = false
                pointerDownPositions.clear()
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Every pointer still down is re-recorded, so existing pointers restart their
                // distance from where they are now.
                repeat(e.pointerCount) { i ->
                    pointerDownPositions[e.getPointerId(i)] =
                        (PointerPosition((e.getX(i) + 0.5f).toInt(), (e.getY(i) + 0.5f).toInt()))
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Only the lifting pointer is dropped; the others keep their start points.
                pointerDownPositions.remove(e.getPointerId(e.actionIndex))
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragIntercepted) {
                    return super.onInterceptTouchEvent(e)
                }
                // Without a layout manager both flags are false, so any move past the slop claims
                // the drag.
                val isVertical = layoutManager?.canScrollVertically() ?: false
                val isHorizontal = layoutManager?.canScrollHorizontally() ?: false
                for (index in 0 until e.pointerCount) {
                    val id = e.getPointerId(index)
                    val position = pointerDownPositions[id]
                    if (position != null) {
                        val x = (e.getX(index) + 0.5f).toInt()
                        val y = (e.getY(index) + 0.5f).toInt()
                        val dx = Math.abs(x - position.x)
                        val dy = Math.abs(y - position.y)
                        // With both axes or neither scrollable, a move past the slop on either
                        // axis claims the drag.
                        if (isVertical && !isHorizontal) {
                            // Example with slop 8: dx 3 and dy 12 claims the drag; dx 15 and dy 12
                            // does not, leaving the mostly horizontal drag to the parent.
                            if (dy > dx && dy > touchSlop) {
                                dragIntercepted = true
                                break
                            }
                        } else if (isHorizontal && !isVertical) {
                            if (dx > dy && dx > touchSlop) {
                                dragIntercepted = true
                                break
                            }
                        } else if (dx > touchSlop || dy > touchSlop) {
                            dragIntercepted = true
                            break
                        }
                    }
                }
                // A claim still returns only what super decides; a false result here does not
                // reset the claim.
                return if (dragIntercepted) {
                    interceptAndRequestParent(e)
                } else {
                    false
                }
            }
        }

        return super.onInterceptTouchEvent(e)
    }
}
