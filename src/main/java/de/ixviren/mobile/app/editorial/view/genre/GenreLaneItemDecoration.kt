/*
 * Sets item offsets for a grid whose rows hold two positions each, as the phone genre lane does.
 * Positions 0 and 1 get the leading side padding, the final row gets the trailing side padding,
 * and odd positions get a fixed top padding while even ones keep the view's own top padding.
 */
package de.ixviren.mobile.app.editorial.view.genre

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GenreLaneItemDecoration(
    private val sidePadding: Int,
    private val topPadding: Int
): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val count = state.itemCount
        val position = parent.getChildAdapterPosition(view)

        // -1 means the view has no adapter position, for example while being removed, so offsets
        // stay as the super call left them.
        if(position == -1) {
            return
        }

        if(position == 0 || position == 1) {
            outRect.set(
                sidePadding,
                resolveTopOffset(position, view),
                view.paddingRight,
                view.paddingBottom
            )
            // Returning here means that with two or fewer items the only row never gets the
            // trailing side padding.
            return
        }

        val isLastRow = isLastRow(position, count)

        if(count > 0 && isLastRow) {
            outRect.set(
                view.paddingLeft,
                resolveTopOffset(position, view),
                sidePadding,
                view.paddingBottom
            )
        } else {
            outRect.set(
                view.paddingLeft,
                resolveTopOffset(position, view),
                view.paddingRight,
                view.paddingBottom
            )
        }
    }

    private fun resolveTopOffset(
        position: Int,
        view: View
    ): Int {
        return if((position % 2) == 1) {
            topPadding
        } else {
            view.paddingTop
        }
    }

    /**
     * With 5 items only position 4 counts as the last row; with 6 items positions 4 and 5 both do.
     */
    private fun isLastRow(
        position: Int,
        count: Int
    ) = position == count - 1 || !count.isOddCount() && position == count - 2

    private fun Int.isOddCount() = (this % 2) == 1

}
