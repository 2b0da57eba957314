package views

import android.view.View
import androidx.core.view.updatePadding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Sets the bottom padding of [view] to the sum of the given dimensions. */
fun applyBottomPadding(view: View, vararg dimensionIds: Int) {
    view.updatePadding(bottom = dimensionIds.sumOf { view.resources.getDimensionPixelSize(it) })
}

fun enableRefresh(swipeRefreshLayout: SwipeRefreshLayout) {
    swipeRefreshLayout.isEnabled = true
}

/** Turns pull-to-refresh off and ends a refresh that is showing. */
fun disableRefresh(swipeRefreshLayout: SwipeRefreshLayout) {
    swipeRefreshLayout.isRefreshing = false
    swipeRefreshLayout.isEnabled = false
}
