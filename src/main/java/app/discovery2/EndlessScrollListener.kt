/*
 * Scroll listener that runs the optional onScroll callback on every scroll event and switches
 * between an expanded and a collapsed state once the scroll in one direction goes past
 * SCROLL_PADDING pixels.
 */
package app.discovery2

import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(
    private val onScroll: (() -> Unit)?
) : RecyclerView.OnScrollListener() {

    private var scrollOffset = 0

    var expanded = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        onScroll?.invoke()

        // The offset is checked before the current dy is added. With dy values of 15 and then 10
        // while expanded, the offset reaches 25, and the next event collapses, resets the offset
        // and does not count its own dy.
        if (scrollOffset > SCROLL_PADDING && expanded) {
            onCollapse()
            expanded = false
            scrollOffset = 0
        } else if (scrollOffset < -SCROLL_PADDING && !expanded) {
            onExpand()
            expanded = true
            scrollOffset = 0
        }

        if (expanded && dy > 0 || !expanded && dy < 0) {
            scrollOffset += dy
        }
    }

    abstract fun onCollapse()

    abstract fun onExpand()

    companion object {
        const val SCROLL_PADDING = 20
    }
}
