/*
 * Reports which adapter positions of a linear list are at least 80 percent visible after layout,
 * after a scroll ends and after a programmatic jump. A global layout listener, added on attach and
 * removed on detach, feeds onLayoutCompleted. Scroll state changes feed onScrollFinished with a
 * flag telling whether the drag lasted more than two seconds, and scrollToPositionWithOffset
 * reports with that flag set to false. Visibility is measured against the area from the
 * RecyclerView's top to the top of a visible bottom navigation bar, or to the list's bottom.
 * Nothing is reported while the RecyclerView's root view is not attached to a window.
 */
package de.ixviren.common.ui.mobile.recyclerview

import util.Clock
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import navigation.BottomNavProvider
import extensions.ViewExtensions
import java.util.concurrent.TimeUnit

/**
 * Implementation of LinearLayoutManager which attaches OnGlobalLayoutListener
 * to recyclerView.viewTreeObserver to detect layout completion
 */
open class TrackingAwareLinearLayoutManager constructor(
    context: Context,
    private val bottomNavProvider: BottomNavProvider,
    private val onScrollFinished: ((List<Int>, Boolean) -> Unit)? = null,
    private val onLayoutCompleted: ((List<Int>) -> Unit)? = null,
    @RecyclerView.Orientation private val orientation: Int = RecyclerView.HORIZONTAL
) : LinearLayoutManager(context, orientation, false) {

    private var recyclerView: RecyclerView? = null
    /**
     * Kept so that the same listener instance can be removed in onDetachedFromRecyclerView.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Starts false for horizontal lists and true otherwise, and is returned as the auto-measure
     * setting.
     */
    private var trackingEnabled = orientation != RecyclerView.HORIZONTAL
    /**
     * Time the current drag started. Long.MAX_VALUE means no drag is pending, which makes the
     * elapsed time in notifyScrollFinished negative and the flag false.
     */
    private var lastScrollTime: Long = Long.MAX_VALUE

    private fun isRecyclerViewAttached(): Boolean {
        return recyclerView?.rootView?.isAttachedToWindow ?: false
    }

    /**
     * Global layout fires on every layout pass of the view tree, so this can report many times;
     * empty results are not reported.
     */
    private fun notifyIfLaidOut(manager: TrackingAwareLinearLayoutManager) {
        if (manager.isRecyclerViewAttached() == true) {
            manager.getMostlyVisiblePositions().takeIf { it.isNotEmpty() }?.let {
                manager.onLayoutCompleted?.invoke(it)
            }
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (this.isRecyclerViewAttached()) {
            when (state) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    notifyScrollFinished()
                    // Reset after notifying so the next report measures from the start of the next
                    // drag. SETTLING leaves the drag start as it is.
                    lastScrollTime = Long.MAX_VALUE
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    lastScrollTime = Clock.now().time
                }
            }
        }
    }

    override fun isAutoMeasureEnabled() = trackingEnabled

    override fun scrollToPositionWithOffset(position: Int, offset: Int) {
        super.scrollToPositionWithOffset(position, offset)
        if (this.isRecyclerViewAttached()) {
            onScrollFinished?.invoke(getMostlyVisiblePositions(), false)
        }
    }

    /**
     * Add OnGlobalLayoutListener which will trigger onLayoutCompleted callback
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView?) {
        super.onAttachedToRecyclerView(recyclerView)
        // The listener is created on each attach and calls back into this manager.
        this.layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            notifyIfLaidOut(this)
        }
        this.recyclerView = recyclerView
        this.recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(this.layoutListener)
    }

    /**
     * Remove OnGlobalLayoutListener
     */
    override fun onDetachedFromRecyclerView(
        view: RecyclerView?,
        recycler: RecyclerView.Recycler?
    ) {
        // Removal uses the RecyclerView stored on attach; the field itself is not cleared.
        super.onDetachedFromRecyclerView(view, recycler)
        // remove existing callback if any
        recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        layoutListener = null
    }

    override fun supportsPredictiveItemAnimations(): Boolean = false

    fun getMostlyVisiblePositions(): List<Int> {
        var start = findFirstVisibleItemPosition()
        // The scan runs one position past the last visible one. findViewByPosition gives null for
        // a position with no laid-out view, and such positions are skipped.
        val end = findLastVisibleItemPosition() + 1
        val rect1 = Rect()
        val rect2 = Rect()
        val rect3 = Rect()

        val actualBottomNavProvider = bottomNavProvider.bottomNavigationView()
        recyclerView?.getGlobalVisibleRect(rect1)
        val rvTopY = rect1.top
        // Unlike in the grid variant, the navigation bar bounds the area only while its visibility
        // is VISIBLE and part of it is on screen.
        val rvBottomY =
            actualBottomNavProvider
                ?.takeIf { it.visibility == View.VISIBLE && it.getGlobalVisibleRect(rect3) }
                ?.let {
                    rect3.top
                }
                ?: rect1.bottom

        val rawPositions = mutableListOf<Pair<Int, Int>>()
        while (start <= end) {
            val view: View? = findViewByPosition(start)
            view?.run {
                if (orientation == RecyclerView.VERTICAL) {
                    if (this.height > 0 && getGlobalVisibleRect(rect2)) {
                        val amountVisible = ViewExtensions.visibleHeightRatio(this, rect2, rvTopY, rvBottomY)
                        rawPositions.add(start to (amountVisible * 100).toInt())
                    }
                } else {
                    // A single view failing this check makes the whole result empty, so such a row
                    // reports no positions at all.
                    if (!ViewExtensions.isWithinVerticalBounds(this, rvTopY, rvBottomY)) {
                        return emptyList()
                    }
                    if (this.width > 0 && getGlobalVisibleRect(rect2)) {
                        val amountVisible = ViewExtensions.visibleWidthRatio(this, rect2, rect1)
                        rawPositions.add(start to (amountVisible * 100).toInt())
                    }
                }
            }
            if (start == end) break
            start++
        }
        val minVisibilityRatio = 80
        // Ratios become whole percentages by truncation, so 0.85 is kept as 85 and 0.799 is
        // dropped as 79.
        return rawPositions.filter {
            it.second >= minVisibilityRatio
        }.map {
            it.first
        }
    }

    fun setTrackingEnabled(enabled: Boolean) {
        trackingEnabled = enabled
    }

    /**
     * Example: a drag that starts at 10000 ms and goes idle at 13500 ms gives 3500 > 2000, so the
     * flag is true; going idle at 11500 ms gives false.
     */
    fun notifyScrollFinished() {
        onScrollFinished?.invoke(
            getMostlyVisiblePositions(),
            Clock.now().time - lastScrollTime > TimeUnit.SECONDS.toMillis(GRACE_PERIOD_IN_SECONDS)
        )
    }

    companion object {
        private const val GRACE_PERIOD_IN_SECONDS = 2L
    }
}
