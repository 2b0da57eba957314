/*
 * Calls loadMoreItems when a scroll leaves the last item in view, unless the subclass reports a
 * load in progress or the last page. The subclass owns both flags.
 */
package voting.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(private var layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        if (!isLoading() && !isLastPage()) { // are we at the end?
            // For example, 5 visible children starting at position 15 of 20 items gives 20 >= 20,
            // so it loads. Position -1 means no visible item and is excluded.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount // more items before triggering
                && firstVisibleItemPosition >= 0
            ) {
                loadMoreItems()
            }
        }
    }

    abstract fun loadMoreItems() // receive callback when the user has reached the end

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean
}
