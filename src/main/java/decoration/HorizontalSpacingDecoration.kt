package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a horizontal list: [spacingStart] before the first item, [spacingBetween] after every item but
 * the last, [spacingEnd] after the last; the perpendicular spacings above and below each item. With
 * [reverseLayout] the list starts at the right, so before and after swap.
 */
class HorizontalSpacingDecoration(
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
        outRect.set(if (reverseLayout) after else before, spacingPerpendicularStart,
            if (reverseLayout) before else after, spacingPerpendicularEnd)
    }
}
