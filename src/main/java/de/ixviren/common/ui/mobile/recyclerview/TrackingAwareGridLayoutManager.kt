/*
 * Reports which adapter positions of a grid are at least 80 percent visible whenever scrolling
 * comes to rest. getMostlyVisiblePositions measures each laid-out view between the first and last
 * visible positions. It measures against an area from the top of the attached RecyclerView down to
 * the top of the bottom navigation, or to the list's own bottom when no part of the bar is on
 * screen. onScrollStateChanged passes the result to onScrollFinished. The RecyclerView must be
 * attached first, because its rectangle defines the area.
 */
package de.ixviren.common.ui.mobile.recyclerview

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import navigation.BottomNavProvider
import extensions.ViewExtensions

open class TrackingAwareGridLayoutManager constructor(
    context: Context,
    spanSize: Int,
    private val onScrollFinished: ((List<Int>) -> Unit)?,
    @RecyclerView.Orientation private val orientation: Int = RecyclerView.VERTICAL,
    private val bottomNavProvider: BottomNavProvider,
    private val skippableViewTags: List<Int> = emptyList()
) : GridLayoutManager(context, spanSize, orientation, false) {

    private var recyclerView: RecyclerView? = null

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            this.onScrollFinished?.invoke(getMostlyVisiblePositions())
        }
    }

    /**
     * In the vertical case, views whose tag equals one of skippableViewTags are left out. In the
     * horizontal case, a single view outside the vertical area makes the whole result empty. A
     * ratio of 0.85 becomes 85 and is kept, while 0.799 truncates to 79 and is dropped.
     */
    fun getMostlyVisiblePositions(): List<Int> {
        var start = findFirstVisibleItemPosition()
        val end = findLastVisibleItemPosition()
        val rect = Rect()
        val rect2 = Rect()
        val rect3 = Rect()
        val actualBottomNavProvider = bottomNavProvider.bottomNavigationView()
        this.recyclerView?.getGlobalVisibleRect(rect)
        val rvTopY = rect.top
        // Uses the navigation bar's top only when getGlobalVisibleRect reports part of the bar on
        // screen.
        val rvBottomY = actualBottomNavProvider?.let {
            if (actualBottomNavProvider.getGlobalVisibleRect(rect3)) rect3.top else null
        }
            ?: rect.bottom
        val rawPositions = mutableListOf<Pair<Int, Int>>()
        while (start <= end) {
            val view = findViewByPosition(start)
            view?.run {
                if (orientation == RecyclerView.VERTICAL) {
                    if (this.height > 0 && getGlobalVisibleRect(rect2)) {
                        if (skippableViewTags.none { it == this.tag }) {
                            val amountVisible = ViewExtensions.visibleHeightRatio(this, rect2, rvTopY, rvBottomY)
                            rawPositions.add(start to (amountVisible * 100).toInt())
                        }
                    }
                } else {
                    if (!ViewExtensions.isWithinVerticalBounds(this, rvTopY, rvBottomY)) {
                        return emptyList()
                    }
                    if (this.width > 0 && getGlobalVisibleRect(rect2)) {
                        val amountVisible = ViewExtensions.visibleWidthRatio(this, rect2, rect)
                        rawPositions.add(start to (amountVisible * 100).toInt())
                    }
                }
            }
            if (start == end) break
            start++
        }
        val minVisibilityRatio = 80
        return rawPositions.filter {
            it.second >= minVisibilityRatio
        }.map {
            it.first
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }
}
