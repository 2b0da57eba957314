/*
 * Tracks which list items are at least 80 percent visible and reports their adapter positions at
 * three moments: scroll idle, programmatic jumps and every global layout pass. Those three hooks
 * report nothing while tracking is off or the root view is detached. The scroll-idle report also
 * carries a flag that is true when more than two seconds have passed since dragging began. The
 * global layout listener is registered when the manager attaches and removed when it detaches, so
 * layout reports only arrive in between.
 */
package de.ixviren.mobile.app.legacyui.recyclerview

import android.content.Context
import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core2.now
import de.ixviren.mobile.app.navigation.BottomNavController
import app.ui.util.horizontalVisibleFraction
import app.ui.util.verticalVisibleFraction
import viewutil.isWithinBounds
import kotlin.time.Duration.Companion.seconds

private const val LAYOUT_COMPLETED_THRESHOLD = 80

open class TrackingAwareLinearLayoutManager(
    context: Context,
    private val bottomNavController: BottomNavController,
    private val onScrollFinished: ((itemPositions: List<Int>, breaksSession: Boolean) -> Unit)? = null,
    private val onLayoutCompleted: ((itemPositions: List<Int>) -> Unit)? = null,
    private val layoutOrientation: Int = RecyclerView.HORIZONTAL
) : LinearLayoutManager(context, layoutOrientation, false) {

    private var recyclerView: RecyclerView? = null
    /**
     * Kept so the exact listener instance added on attach can be removed on detach.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Horizontal lists start with scrolling off until setScrollEnabled(true) is called, while
     * vertical ones start with it on. canScrollVertically() returns this flag.
     */
    private var scrollEnabled: Boolean = layoutOrientation != RecyclerView.HORIZONTAL
    /**
     * Long.MAX_VALUE marks that no drag is pending; now minus this value is negative, so a settle
     * without a recorded drag reports false.
     */
    private var lastScrollTime = Long.MAX_VALUE
    /** While false, no visible positions are reported to the callbacks. */
    private var trackingEnabled = true

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Nothing is reported once the root view is detached or while tracking is off.
        if (!isRecyclerViewAttached() || !trackingEnabled) {
            return
        }
        when (state) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // Records the moment a drag starts, which reportScrollSettled uses to measure how
                // long the gesture lasted.
                lastScrollTime = now().time
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                reportScrollSettled()
                // Reset after reporting so the next settle without a new drag does not reuse this
                // timestamp.
                lastScrollTime = Long.MAX_VALUE
            }
        }
    }

    override fun supportsPredictiveItemAnimations(): Boolean = false

    /**
     * Only vertical scrolling is gated by this flag; horizontal scrolling keeps the parent's
     * behaviour.
     */
    override fun canScrollVertically(): Boolean = scrollEnabled

    override fun scrollToPositionWithOffset(position: Int, offset: Int) {
        super.scrollToPositionWithOffset(position, offset)
        if (isRecyclerViewAttached() && trackingEnabled) {
            // A programmatic jump is always reported with breaksSession false.
            onScrollFinished?.invoke(getVisibleItemPositions(), false)
        }
    }

    override fun onAttachedToWindow(recyclerView: RecyclerView) {
        super.onAttachedToWindow(recyclerView)
        // Runs after every layout pass of the view tree; empty results are skipped, so
        // onLayoutCompleted never receives an empty list.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            if (isRecyclerViewAttached() && trackingEnabled) {
                val items = getVisibleItemPositions()
                if (items.isNotEmpty()) {
                    onLayoutCompleted?.invoke(items)
                }
            }
        }
        this.recyclerView = recyclerView
        recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        // The recyclerView field is not cleared here, so the attached check afterwards depends on
        // its root view's state.
        recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        globalLayoutListener = null
    }

    fun getVisibleItemPositions(): List<Int> {
        val firstVisible = findFirstVisibleItemPosition()
        // The range reaches one index past the last visible one. A null view at any index is skipped.
        val lastVisible = findLastVisibleItemPosition() + 1

        val output = mutableListOf<Pair<Int, Int>>()

        val visibilityRect = Rect()
        val visibleRect = Rect()
        val bottomNavBounds = bottomNavController.getBottomNavBounds()

        recyclerView?.getGlobalVisibleRect(visibilityRect)
        val topLimit = visibilityRect.top
        val bottomLimit = bottomNavBounds?.top ?: visibilityRect.bottom

        if (firstVisible <= lastVisible) {
            for (index in firstVisible..lastVisible) {
                val view = findViewByPosition(index) ?: continue

                when (layoutOrientation) {
                    // Same measurement as the grid manager: one out-of-bounds view empties the
                    // result, and fractions are truncated to whole percentages.
                    HORIZONTAL -> {
                        if (!view.isWithinBounds(topLimit, bottomLimit)) {
                            return emptyList()
                        }
                        if (view.width > 0 && view.getGlobalVisibleRect(visibleRect)) {
                            val fraction = view.horizontalVisibleFraction(visibleRect, visibilityRect)
                            output.add(index to (fraction * 100).toInt())
                        }
                    }

                    else -> {
                        if (view.height > 0 && view.getGlobalVisibleRect(visibleRect)) {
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

    fun setTrackingEnabled(enabled: Boolean) {
        trackingEnabled = enabled
    }

    fun setScrollEnabled(scrollEnabled: Boolean) {
        this.scrollEnabled = scrollEnabled
    }

    /**
     * Public and unguarded: it does not check tracking or attachment itself. breaksSession is true
     * only above 2000 ms, so a drag starting at 1000 ms that settles at 3500 ms gives 2500 and
     * true, while exactly 2000 ms gives false.
     */
    fun reportScrollSettled() {
        onScrollFinished?.let {
            val items = getVisibleItemPositions()
            val timeSinceLastTrack = now().time - lastScrollTime
            it.invoke(items, timeSinceLastTrack > 2.seconds.inWholeMilliseconds)
        }
    }

    private fun isRecyclerViewAttached(): Boolean {
        // Checks the root view rather than the RecyclerView itself, and returns false before the
        // first attach.
        return recyclerView?.rootView?.isAttachedToWindow == true
    }
}
