package app.playback.ui

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

/**
 * An item decoration that adds edge padding before the first item and after the last item and uses the view's own
 * padding for all other items.
 */
class EdgePaddingItemDecoration(@Px private val edgePadding: Int) : RecyclerView.ItemDecoration() {

    /**
     * Only horizontal offsets differ by position; vertical offsets always mirror the view's own
     * padding.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemCount = state.itemCount
        val position = parent.getChildAdapterPosition(view)

        // Returns with the rect as set by the base call, so views without a position get no
        // padding here.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // The first branch wins, so with a single item only the left edge padding is applied.
        when (position) {
            0 -> {
                outRect.set(edgePadding, view.paddingTop, view.paddingRight, view.paddingBottom)
            }
            itemCount - 1 -> {
                outRect.set(view.paddingLeft, view.paddingTop, edgePadding, view.paddingBottom)
            }
            else -> {
                outRect.set(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
            }
        }
    }
}
