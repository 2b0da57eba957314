/*
 * Decides which grid items count as seen when scrolling comes to rest and passes their adapter
 * positions to the scroll callback. Each item's visible share is measured between the
 * RecyclerView's on-screen top and the top of the bottom navigation bar, and only items at least
 * 80 percent visible are kept. The RecyclerView reference is captured in onAttachedToWindow; until
 * then the visibility rect stays all zeros. The secondary constructor wraps the callback so
 * untracked positions are removed before it is called.
 */
package de.ixviren.mobile.app.legacyui.recyclerview

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.ixviren.mobile.app.navigation.BottomNavController
import app.ui.util.horizontalVisibleFraction
import app.ui.util.verticalVisibleFraction
import viewutil.isWithinBounds

/**
 * Minimum whole percentage an item must show to count as visible; a fraction of 0.79 becomes 79
 * and is dropped, while 0.805 becomes 80 and is kept.
 */
private const val LAYOUT_COMPLETED_THRESHOLD = 80

open class TrackingAwareGridLayoutManager(
    context: Context,
    spanSize: Int,
    private val onScrollFinished: ((itemPositions: List<Int>) -> Unit)?,
    private val layoutOrientation: Int = RecyclerView.VERTICAL,
    private val bottomNavController: BottomNavController,
    private val skippableViewTags: List<Int> = listOf()
) : GridLayoutManager(context, spanSize, layoutOrientation, false) {

    /**
     * Only its global visible rect is used, as the frame for every visibility measurement.
     */
    private var recyclerView: RecyclerView? = null

    /** Adapter positions that are never reported (a header). */
    private var untrackedPositions: List<Int> = emptyList()

    /** A vertical grid that reports to [onVisibleItemsChanged] all visible positions but [untrackedPositions]. */
    constructor(
        context: Context,
        spanCount: Int,
        onVisibleItemsChanged: ((List<Int>) -> Unit)?,
        navigationState: BottomNavController,
        untrackedPositions: List<Int>,
    ) : this(context, spanCount, onVisibleItemsChanged?.let { report -> { positions -> report(positions - untrackedPositions.toSet()) } },
        RecyclerView.VERTICAL, navigationState) {
        // The wrapped callback already captures the parameter; storing it as well lets
        // visibleItemPositions() apply the same filter. The primary constructor leaves this list
        // empty.
        this.untrackedPositions = untrackedPositions
    }

    /** The visible positions but the untracked ones. */
    fun visibleItemPositions(): List<Int> = getVisibleItemPositions() - untrackedPositions.toSet()

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Positions are passed unfiltered here; untracked ones are removed only inside the
            // wrapped callback.
            onScrollFinished?.invoke(getVisibleItemPositions())
        }
    }

    /**
     * Walks first..last visible positions, turns each laid-out view's visible fraction into a
     * truncated percentage, then keeps positions at or above the threshold in ascending order.
     * Views with no layout are skipped.
     */
    fun getVisibleItemPositions(): List<Int> {
        val firstVisible = findFirstVisibleItemPosition()
        val lastVisible = findLastVisibleItemPosition()

        val output = mutableListOf<Pair<Int, Int>>()

        val visibilityRect = Rect()
        val visibleRect = Rect()
        val bottomNavBounds = bottomNavController.getBottomNavBounds()

        recyclerView?.getGlobalVisibleRect(visibilityRect)
        val topLimit = visibilityRect.top
        // Using the navigation bar's top means items covered by the bar do not count; without the
        // bar, the RecyclerView's own bottom edge is the limit.
        val bottomLimit = bottomNavBounds?.top ?: visibilityRect.bottom

        if (firstVisible <= lastVisible) {
            for (index in firstVisible..lastVisible) {
                val view = findViewByPosition(index) ?: continue

                when (layoutOrientation) {
                    HORIZONTAL -> {
                        // In horizontal mode one view failing the vertical bounds check empties
                        // the whole result, rather than dropping only that view.
                        if (!view.isWithinBounds(topLimit, bottomLimit)) {
                            return emptyList()
                        }
                        if (view.width > 0 && view.getGlobalVisibleRect(visibleRect)) {
                            // The horizontal share is measured against the RecyclerView's rect,
                            // not the navigation-bar limit.
                            val fraction = view.horizontalVisibleFraction(visibleRect, visibilityRect)
                            output.add(index to (fraction * 100).toInt())
                        }
                    }

                    else -> {
                        if (view.height > 0 && view.getGlobalVisibleRect(visibleRect)) {
                            // Tag skipping applies only in vertical mode, and each view's tag is
                            // compared to the given Int values.
                            if (skippableViewTags.any {
                                    it == view.tag
                                }) {
                                continue
                            }
                            val fraction = view.verticalVisibleFraction(visibleRect, topLimit, bottomLimit)
                            output.add(index to (fraction * 100).toInt())
                        }
                    }
                }
            }
        }

        return output
            .filter { it.second >= LAYOUT_COMPLETED_THRESHOLD }
            .map { it.first }
    }

    override fun onAttachedToWindow(recyclerView: RecyclerView) {
        super.onAttachedToWindow(recyclerView)
        this.recyclerView = recyclerView
    }
}
