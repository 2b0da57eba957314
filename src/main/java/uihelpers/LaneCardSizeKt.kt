/*
 * Resizes lane card view holders inside a grid. One variant sets width and height, the other only
 * width, and both apply the lane card margin on all four sides.
 */
package uihelpers

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cover.lane.ProgressViewHolder
import de.renmezo.prirodor.R

fun RecyclerView.ViewHolder.applyCardSize(size: Pair<Int, Int>) {
    // Progress holders and holders whose params do not come from a GridLayoutManager are left
    // unchanged.
    if (this !is ProgressViewHolder) {
        val layoutParams = itemView.layoutParams
        if (layoutParams is GridLayoutManager.LayoutParams) {
            layoutParams.width = size.first
            layoutParams.height = size.second
            // The margin is read in pixels on every call and added around the given size, so a
            // card takes up the size plus twice the margin.
            val offset = itemView.resources
                .getDimensionPixelOffset(R.dimen.lane_card_margin)
            layoutParams.setMargins(offset, offset, offset, offset)
        }
    }
}

/**
 * Height keeps its current layout value; size.second is ignored here.
 */
fun RecyclerView.ViewHolder.applyCardWidth(size: Pair<Int, Int>) {
    if (this !is ProgressViewHolder) {
        val layoutParams = itemView.layoutParams
        if (layoutParams is GridLayoutManager.LayoutParams) {
            layoutParams.width = size.first
            val offset = itemView.resources
                .getDimensionPixelOffset(R.dimen.lane_card_margin)
            layoutParams.setMargins(offset, offset, offset, offset)
        }
    }
}
