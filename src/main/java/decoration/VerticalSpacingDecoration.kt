package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a vertical list: [spacingStart] before the first item, [spacingBetween] after every item but
 * the last, [spacingEnd] after the last; the perpendicular spacings on the left and right of each item.
 * With [reverseLayout] the list starts at the bottom, so before and after swap.
 */
class VerticalSpacingDecoration(
    private val spacingBetween: Int,
    private val spacingPerpendicularStart: Int,
    private val spacingPerpendicularEnd: Int,
    private val reverseLayout: Boolean,
    private val spacingStart: Int = spacingBetween,
    private val spacingEnd: Int = spacingBetween,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spacing = spacingAlongList(parent.getChildAdapterPosition(view), state.itemCount,
            spacingBetween, spacingStart, spacingEnd) ?: return
        val (before, after) = spacing
        outRect.set(spacingPerpendicularStart, if (reverseLayout) after else before,
            spacingPerpendicularEnd, if (reverseLayout) before else after)
    }
}

/** The spacing before and after the item at [position] of [itemCount] along the list; null for a view without position. */
internal fun spacingAlongList(position: Int, itemCount: Int, between: Int, start: Int, end: Int): Pair<Int, Int>? {
    if (position == RecyclerView.NO_POSITION) return null
    val before = if (position == 0) start else 0
    val after = if (position == itemCount - 1) end else between
    return before to after
}
