package grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps [spacing] pixels between the lines of a grid of [spanCount] cells per line: every cell after the
 * first line along the scroll direction gets the gap before it (left for a horizontal grid, top for a
 * vertical one).
 */
class GridSpacingDecoration(private val spacing: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {

    fun attachTo(recyclerView: RecyclerView) = recyclerView.addItemDecoration(this)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position < spanCount) return
        if ((parent.layoutManager as? GridLayoutManager)?.orientation == RecyclerView.HORIZONTAL) {
            outRect.left += spacing
        } else {
            outRect.top += spacing
        }
    }
}
