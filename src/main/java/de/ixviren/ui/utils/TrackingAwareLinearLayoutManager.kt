/*
 * Reports which positions of a linear list are at least 80 percent on screen, through two optional
 * callbacks. onLayoutCompleted fires after global layout passes while the list is attached.
 * onScrollFinished fires when p1 sees the idle state, when O2 runs, or when notifyScrollFinished
 * is called directly. R0 registers the global layout listener and T0 removes it, so the two calls
 * pair up. A drag start time stamped in p1 lets the idle report flag gestures longer than two
 * seconds.
 */
package de.ixviren.ui.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.ixviren.ui.common.AnalyticsTracker
import time.DateUtils2
import views.ViewUtils
import java.util.concurrent.TimeUnit

class TrackingAwareLinearLayoutManager(
    context: Context,
    private val bottomNavProvider: AnalyticsTracker,
    private val onScrollFinished: ((List<Int>, Boolean) -> Unit)? = null,
    private val onLayoutCompleted: ((List<Int>) -> Unit)? = null,
    private val layoutOrientation: Int = RecyclerView.HORIZONTAL
) : LinearLayoutManager(context, layoutOrientation, false) {

    private var recyclerView: RecyclerView? = null
    /**
     * Held so that T0 can remove the same instance R0 registered. It is null once T0 has run.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var scrollEnabled: Boolean = layoutOrientation != RecyclerView.HORIZONTAL
    /**
     * Long.MAX_VALUE marks that no drag was recorded. With it, now minus this value is negative,
     * so the long-gesture flag is false.
     */
    private var dragStartTime: Long = Long.MAX_VALUE

    override fun Z1(): Boolean {
        return false
    }

    /**
     * False when recyclerView is null or its root view is not attached to a window. It gates the
     * layout, p1 and O2 reports.
     */
    private val isRecyclerViewAttached
        get() = recyclerView?.rootView?.isAttachedToWindow == true

    /**
     * Skips the callback when no position meets the threshold, so onLayoutCompleted never receives
     * an empty list.
     */
    private fun notifyLayoutCompleted() {
        if (isRecyclerViewAttached) {
            val visibleItemPositions = getVisibleItemPositions()
            if (visibleItemPositions.isNotEmpty()) {
                onLayoutCompleted?.invoke(visibleItemPositions)
            }
        }
    }

    override fun R0(recyclerView: RecyclerView?) {
        super.R0(recyclerView)
        // A fresh listener replaces the stored one on every call.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            notifyLayoutCompleted()
        }
        this.recyclerView = recyclerView
        recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun T0(view: RecyclerView, recycler: RecyclerView.w_2) {
        super.T0(view, recycler)
        // Removes the listener through the stored recyclerView field, not the view argument. The
        // field itself stays set afterwards.
        recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        globalLayoutListener = null
    }

    override fun p1(state: Int) {
        super.p1(state)
        // The attached check comes first, so while detached no drag start is recorded and no idle
        // report is sent.
        when {
            !isRecyclerViewAttached -> {
                return
            }
            state == RecyclerView.SCROLL_STATE_DRAGGING -> {
                dragStartTime = DateUtils2.currentDate().time
            }
            state == RecyclerView.SCROLL_STATE_IDLE -> {
                // at this point scrolling has finished --> notify listener.
                notifyScrollFinished()
                // Reset only after reporting, because notifyScrollFinished reads dragStartTime.
                dragStartTime = Long.MAX_VALUE
            }
        }
    }

    /**
     * Reports right after super with the long-gesture flag always false, whatever dragStartTime
     * holds.
     */
    override fun O2(position: Int, offset: Int) {
        super.O2(position, offset)
        if (isRecyclerViewAttached) {
            onScrollFinished?.invoke(getVisibleItemPositions(), false)
        }
    }

    /**
     * x answers with scrollEnabled. That starts false for horizontal lists and true otherwise, and
     * changes only through setScrollEnabled.
     */
    override fun x(): Boolean {
        return scrollEnabled
    }

    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    fun getVisibleItemPositions(): List<Int> {
        val firstVisibleItemPosition = n2()
        // The range runs one position past q2. If P returns null for that extra position, it is
        // simply skipped.
        val lastVisibleItemPosition = q2() + 1

        val recyclerViewRect = Rect()
        val visibleView = Rect()
        val bottomNavRect = Rect()
        val bottomNav = bottomNavProvider.getBottomNavigationView()
        recyclerView?.getGlobalVisibleRect(recyclerViewRect)
        val topOfRecyclerView = recyclerViewRect.top
        // A bottom navigation view that is not VISIBLE or not on screen is ignored, and the list's
        // own bottom edge is used instead.
        val bottomOfRecyclerView = if (bottomNav?.visibility == View.VISIBLE && bottomNav.getGlobalVisibleRect(bottomNavRect)) {
            bottomNavRect.top
        } else {
            recyclerViewRect.bottom
        }
        val visibleItems = mutableListOf<Pair<Int, Int>>()

        if (firstVisibleItemPosition <= lastVisibleItemPosition) {
            for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                val view = P(i)
                if (view != null) {

                    when(layoutOrientation) {
                        RecyclerView.VERTICAL -> {
                            if (view.height > 0 && view.getGlobalVisibleRect(visibleView)) {
                                val visiblePercent = ViewUtils.getVerticalVisiblePercent(
                                    view = view,
                                    visibleViewRect = visibleView,
                                    topOfRecyclerView = topOfRecyclerView,
                                    bottomOfRecyclerView = bottomOfRecyclerView
                                )
                                visibleItems.add(Pair(i, (visiblePercent * 100).toInt()))
                            }
                        }
                        RecyclerView.HORIZONTAL -> {
                            // One child failing this check ends the method with an empty list,
                            // discarding positions already collected.
                            if (!ViewUtils.isVerticallyVisible(
                                    view = view,
                                    top = topOfRecyclerView,
                                    bottom = bottomOfRecyclerView
                                )
                            ) {
                                return emptyList()
                            }
                            if (view.width > 0 && view.getGlobalVisibleRect(visibleView)) {
                                // Measured against the list's own rectangle. The bottom navigation
                                // edge plays no part here.
                                val visiblePercent = ViewUtils.getHorizontalVisiblePercent(
                                    view = view,
                                    visibleViewRect = visibleView,
                                    visibleRect = recyclerViewRect
                                )
                                visibleItems.add(Pair(i, (visiblePercent * 100).toInt()))
                            }
                        }
                    }


                }
            }
        }

        // only items that are at least 80 percent visible are reported
        val visibleItemsWithHighPercent = mutableListOf<Pair<Int, Int>>()
        visibleItems.forEach {
            if (it.second >= 80) visibleItemsWithHighPercent.add(it)
        }
        return visibleItemsWithHighPercent.map { it.first }
    }

    /**
     * The flag is true when more than 2000 ms passed since the recorded drag start. For example, a
     * drag at 10000 ms and a call at 12500 ms gives 2500, which is true, while a call at 11500 ms
     * gives false.
     */
    fun notifyScrollFinished() {
        onScrollFinished?.invoke(
            getVisibleItemPositions(),
            DateUtils2.currentDate().time - dragStartTime > TimeUnit.SECONDS.toMillis(2)
        )
    }

}
