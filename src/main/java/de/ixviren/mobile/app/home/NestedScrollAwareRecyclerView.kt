/*
 * Decides, during touch interception, whether a swipe has moved far enough along the axes its
 * layout manager can scroll, and once it has, intercepts and asks the parent to stop intercepting.
 * A start point is stored per pointer id in a map on down events. Move events are measured against
 * those start points. A lock flag set by the first qualifying move stops further measuring until
 * the next ACTION_DOWN or ACTION_UP clears it. The slop threshold is read from the view
 * configuration once, at construction.
 */
package de.ixviren.mobile.app.home

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A view that disallows the parent from intercepting given touches in a direction 
 * and ordinary otherwise. Used in nested scrolling scenarios to communicate to the parent its 
 * descendants' in-progress swipe directions.
 */
class NestedScrollAwareRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * While true, moves skip the distance checks and go straight to the superclass.
     */
    private var directionLocked: Boolean = false
    /**
     * Scaled slop in pixels for this display; a distance must exceed it strictly to count as a
     * swipe.
     */
    private var touchSlop: Int

    /** The starting touch points, one for each active pointer  */
    private val initialTouchPoints: MutableMap<Int, InitialTouchCoordinates> = mutableMapOf()

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * The superclass decides; the parent is told to stop intercepting only when the superclass
     * intercepts, so the parent keeps gestures this list refuses.
     */
    private fun interceptAndLockParent(e: MotionEvent): Boolean {
        val intercept = super.onInterceptTouchEvent(e)
        if (intercept) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return intercept
    }

    @Suppress("UsePropertyAccessSyntax")
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val action = e.actionMasked
        return when (action) {
            MotionEvent.ACTION_DOWN -> {
                val pointerId = e.getPointerId(0)
                // A new gesture starts here, so start points left over from earlier gestures are
                // dropped.
                initialTouchPoints.clear()
                // Adding 0.5f and then truncating rounds non-negative coordinates to the nearest
                // pixel, e.g. 10.6 gives 11 and 10.4 gives 10.
                initialTouchPoints[pointerId] = InitialTouchCoordinates((e.x + 0.5f).toInt(), (e.y + 0.5f).toInt())
                directionLocked = false

                // When a fling is still settling as a finger lands, the superclass still receives
                // the down event, but false is returned and the parent is allowed to intercept
                // again.
                val canContinueScroll = SCROLL_STATE_SETTLING == scrollState
                val intercept = super.onInterceptTouchEvent(e)
                if (canContinueScroll) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    false
                } else {
                    intercept
                }
            }

            // Removes only the lifted pointer, so remaining fingers keep their start points.
            MotionEvent.ACTION_POINTER_UP -> {
                val pointerId = e.getPointerId(e.actionIndex)
                initialTouchPoints.remove(pointerId)
                super.onInterceptTouchEvent(e)
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                val activePointerCount = e.pointerCount
                // Every pointer currently down is rewritten, so fingers already tracked also get
                // their start point reset to where they are now.
                for (pointerIndex in 0 until activePointerCount) {
                    val pointerId = e.getPointerId(pointerIndex)
                    initialTouchPoints[pointerId] = InitialTouchCoordinates((e.getX(pointerIndex) + 0.5f).toInt(), (e.getY(pointerIndex) + 0.5f).toInt())
                }
                super.onInterceptTouchEvent(e)
            }

            MotionEvent.ACTION_UP -> {
                directionLocked = false
                initialTouchPoints.clear()
                super.onInterceptTouchEvent(e)
            }

            MotionEvent.ACTION_MOVE -> {
                if (directionLocked) {
                    super.onInterceptTouchEvent(e)
                } else {
                    // A null layout manager makes both flags false, which falls to the final
                    // branch where movement on either axis locks.
                    val canScrollHorizontal = layoutManager?.canScrollHorizontally() == true
                    val canScrollVertical = layoutManager?.canScrollVertically() == true

                    val activePointerCount = e.pointerCount
                    for (pointerIndex in 0 until activePointerCount) {
                        val pointerId = e.getPointerId(pointerIndex)
                        val initialTouchPoint = initialTouchPoints[pointerId]

                        if (initialTouchPoint == null) {
                            // the pointer has no recorded start point, so it is not accounted for
                            continue
                        }

                        val x = (e.getX(pointerIndex) + 0.5f).toInt()
                        val y = (e.getY(pointerIndex) + 0.5f).toInt()
                        val distanceX = abs(x - initialTouchPoint.x)
                        val distanceY = abs(y - initialTouchPoint.y)

                        // With touchSlop 8 on a vertical-only list, dx 3 and dy 12 locks, while dx
                        // 12 and dy 3 does not, leaving that horizontal swipe to the parent.
                        if (canScrollVertical && !canScrollHorizontal) {
                            if (distanceY > distanceX && distanceY > touchSlop) {
                                // vertical swiping if it's the only orientation
                                directionLocked = true
                                break
                            }
                        } else if (canScrollHorizontal && !canScrollVertical) {
                            if (distanceX > distanceY && distanceX > touchSlop) {
                                // horizontal swiping if it's the only orientation
                                directionLocked = true
                                break
                            }
                        } else {
                            // break when either orientation is swiped
                            if (distanceX > touchSlop || distanceY > touchSlop) {
                                directionLocked = true
                                break
                            }
                        }
                    }

                    // Until a lock happens, moves return false without the superclass seeing them
                    // at all.
                    if (directionLocked) {
                        interceptAndLockParent(e)
                    } else
                        false
                }
            }
            else -> super.onInterceptTouchEvent(e)
        }
    }
}
