/*
 * Gives list items a top offset chosen by position and a bottom offset derived from the standard
 * padding, without drawing anything.
 */
package pelvetec.epg

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpanOffsetDecoration(
    private val topPaddingExtra: Int,
    private val topPaddingStandard: Int,
    private val spanSize: Int,
    private val canScrollVertically: Boolean
): RecyclerView.ItemDecoration() {

    private fun offsetFor(itemPosition: Int, view: View): Int = when {
        isInSpan(itemPosition) -> {
            topPaddingExtra
        }
        else -> {
            topPaddingStandard
        }
    }

    /**
     * When canScrollVertically is false, every item counts as in the span and gets
     * topPaddingExtra.
     */
    private fun isInSpan(itemPosition: Int): Boolean {
        return itemPosition in 0 until spanSize || !canScrollVertically
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == -1) return

        val topOffset = offsetFor(itemPosition, view)
        // Adds half the standard padding using integer division: a topPaddingStandard of 15 adds 7
        // to the view's own bottom padding.
        val bottomOffset = view.paddingBottom + topPaddingStandard / 2
        outRect.set(view.paddingLeft, topOffset, view.paddingRight, bottomOffset)
    }
}
