/*
 * Provides scroll and screen helpers for lists: a horizontal scroll percentage, the screen height
 * from a WindowManager, and a scroll listener. The listener calls onHitNext when scrolling down
 * near the end of a list with at least triggerThreshold items, and reports whether the first item
 * is visible.
 */
package uihelpers

import android.graphics.Point
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.B2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.k0
import androidx.recyclerview.widget.m
import androidx.recyclerview.widget.z0

/**
 * Returns the scrolled percentage independent of using any screen resolution by relying on computeHorizontalScrollRange()
 */
fun RecyclerView.horizontalScrollPercent(horizontalExtent: Int?): Float =
    (computeHorizontalScrollOffset() * 100f) / (computeHorizontalScrollRange() - (horizontalExtent
        ?: computeHorizontalScrollExtent()))

/**
 * A null WindowManager or display leaves the point at (0, 0), so the result is 0 rather than an
 * exception.
 */
fun WindowManager?.getScreenHeight(): Int {
    val size = Point(0, 0)
    this?.defaultDisplay?.getSize(size)

    return size.y
}

/**
 * [onAtStart] will be called with the value if the first item is visible in the recycler.
 */
fun RecyclerView.addLoadMoreListener(
    layoutManager: LinearLayoutManager,
    triggerThreshold: Int,
    onAtStart: ((Boolean) -> Unit)? = null,
    onHitNext: () -> Unit
) = m(object :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.k0()
        val totalItemCount = layoutManager.z0()
        val firstVisibleItem = layoutManager.B2()

        // For example, visibleItemCount 5 and firstVisibleItem 15 with totalItemCount 20 gives 20
        // >= 20, so lastItemVisible is true.
        val lastItemVisible = visibleItemCount + firstVisibleItem >= totalItemCount
        // Lists shorter than triggerThreshold never trigger onHitNext; for example, a threshold of
        // 10 with 8 items.
        val moreItemsExpected = totalItemCount >= triggerThreshold
        // A negative firstVisibleItem blocks loading.
        val gotFirstItem = firstVisibleItem >= 0

        val isScrollingDown = dy > 0
        if (gotFirstItem && moreItemsExpected && lastItemVisible) {
            // Only downward scrolls load more. onScrolled fires for each scroll step, so onHitNext
            // can run several times while the end stays visible.
            if (isScrollingDown) {
                onHitNext()
            }
        }
        // This runs on every scroll callback, whatever the direction or the loading conditions.
        onAtStart?.invoke(firstVisibleItem == 0)
    }
})
