package lanes

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * On each scroll, tells [visibilityCheckCallback] whether the first item (a header) is still on screen, and asks
 * [loadMoreCallback] for more once the last visible item is within [threshold] items of the end.
 */
fun RecyclerView.setupScrollCallbacks(
    layoutManager: LinearLayoutManager,
    threshold: Int,
    visibilityCheckCallback: (Boolean) -> Unit,
    loadMoreCallback: () -> Unit,
) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            visibilityCheckCallback(layoutManager.findFirstVisibleItemPosition() == 0)
            val itemCount = layoutManager.itemCount
            if (itemCount > 0 && layoutManager.findLastVisibleItemPosition() >= itemCount - 1 - threshold) {
                loadMoreCallback()
            }
        }
    })
}
