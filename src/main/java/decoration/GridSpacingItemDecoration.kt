/*
 * Gives each grid item half the spacing on every side, so two neighbours together keep the full
 * gap, and widens the left side of first-column items.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Keeps [spacing] around a grid's items, and [leadingPadding] before the first column. */
class GridSpacingItemDecoration(private val leadingPadding: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer halving: a spacing of 15 gives 7 per side, so neighbours sit 14 apart.
        val half = spacing / 2
        outRect.set(half, half, half, half)
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        if (params.spanIndex == 0) outRect.left += leadingPadding
    }
}
