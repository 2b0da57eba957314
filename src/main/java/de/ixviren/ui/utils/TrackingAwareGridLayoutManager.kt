/*
 * Measures how much of each child view between the n2 and q2 results lies inside an on-screen
 * window, and passes the positions that clear the threshold to onScrollFinished when the p1
 * override receives SCROLL_STATE_IDLE. The window's top comes from the RecyclerView stored by R0.
 * Its bottom comes from either that view or the view returned by bottomNavProvider, so results
 * depend on R0 having run. Vertical grids also drop children whose Int tag appears in
 * skippableViewTags.
 */
package de.ixviren.ui.utils

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.ixviren.ui.common.AnalyticsTracker
import views.ViewUtils

/**
 * Reports the adapter positions that are at least 80 percent on screen once scrolling settles.
 * When a bottom navigation view is on screen, its top edge caps the visible area.
 */
class TrackingAwareGridLayoutManager(
    context: Context,
    spanSize: Int,
    private val onScrollFinished: ((List<Int>) -> Unit)?,
    private val layoutOrientation: Int = GridLayoutManager.VERTICAL,
    private val bottomNavProvider: AnalyticsTracker,
    private val skippableViewTags: List<Int> = emptyList()
) : GridLayoutManager(context, spanSize, layoutOrientation, false) {

    /**
     * Set only by R0. While it is null, recyclerViewRect is never filled and keeps its default
     * bounds.
     */
    private var recyclerView: RecyclerView? = null

    override fun p1(state: Int) {
        super.p1(state)
        // Only the idle state reports. Other states send nothing, and a null callback makes this a
        // no-op.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // at this point scrolling has finished --> notify listener.
            onScrollFinished?.invoke(getVisibleItemPositions())
        }
    }

    override fun R0(recyclerView: RecyclerView?) {
        super.R0(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Percent is the ViewUtils fraction times 100, truncated toward zero: 0.85 becomes 85 and is
     * kept, while 0.799 becomes 79 and is dropped. Positions come out in ascending order because
     * the loop walks the range upward.
     */
    fun getVisibleItemPositions(): List<Int> {
        val firstVisibleItemPosition = n2()
        val lastVisibleItemPosition = q2()

        val recyclerViewRect = Rect()
        val visibleView = Rect()
        val bottomNavRect = Rect()
        val bottomNav = bottomNavProvider.getBottomNavigationView()
        recyclerView?.getGlobalVisibleRect(recyclerViewRect)
        val topOfRecyclerView = recyclerViewRect.top
        // The bottom navigation view's top is used while it is on screen; otherwise the list's
        // own bottom.
        val bottomOfRecyclerView = if (bottomNav != null && bottomNav.getGlobalVisibleRect(bottomNavRect)) {
            bottomNavRect.top
        } else {
            recyclerViewRect.bottom
        }
        val visibleItems = mutableListOf<Pair<Int, Int>>()

        // If n2 yields a larger value than q2, the scan is skipped and the result is empty.
        if (firstVisibleItemPosition <= lastVisibleItemPosition) {
            for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                // Positions for which P returns null are left out.
                val view = P(i)
                if (view != null) {
                    // Any other orientation value matches neither branch and contributes nothing.
                    when(layoutOrientation) {
                        RecyclerView.VERTICAL -> {
                            if (view.height > 0 && view.getGlobalVisibleRect(visibleView)) {
                                // A null or non-Int tag never excludes a view. Only an Int tag
                                // listed in skippableViewTags does.
                                if (view.tag !is Int || view.tag as Int !in skippableViewTags) {
                                    val visiblePercent = ViewUtils.getVerticalVisiblePercent(
                                        view = view,
                                        visibleViewRect = visibleView,
                                        topOfRecyclerView = topOfRecyclerView,
                                        bottomOfRecyclerView = bottomOfRecyclerView
                                    )
                                    visibleItems.add(Pair(i, (visiblePercent * 100).toInt()))
                                }
                            }
                        }
                        RecyclerView.HORIZONTAL -> {
                            // One child failing this check ends the method with an empty list,
                            // discarding positions already collected in this pass.
                            if (!ViewUtils.isVerticallyVisible(
                                    view = view,
                                    top = topOfRecyclerView,
                                    bottom = bottomOfRecyclerView
                                )
                            ) {
                                return emptyList()
                            }
                            if (view.width > 0 && view.getGlobalVisibleRect(visibleView)) {
                                // bottomOfRecyclerView is not passed here, so the bottom
                                // navigation edge affects only the vertical-window check above.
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

}
