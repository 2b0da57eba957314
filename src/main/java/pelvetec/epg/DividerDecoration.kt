/*
 * Sets the spacing around RecyclerView items and draws a horizontal divider under the first few of
 * them. getItemOffsets runs for each item during layout and picks top and bottom space from the
 * item's adapter position. onDraw then paints the divider beneath attached items whose position
 * falls before drawDividerPositions. Both paths use isDividerPosition, so changing that range
 * shifts the bottom spacing and the dividers together.
 */
package pelvetec.epg

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class DividerDecoration(
    private val topPaddingExtra: Int,
    private val topPaddingStandard: Int,
    private val topOrBottomItemPaddingWithDivider: Int,
    private val leftOrRightPaddingDivider: Int,
    private val spanSize: Int = 2,
    private val drawDividerPositions: Int = 1,
    private val divider: Drawable
): RecyclerView.ItemDecoration() {

    /**
     * Scratch rectangle reused by each drawDivider call to receive the child's decorated bounds.
     */
    private val bounds = Rect()

    /**
     * Places the divider so its bottom edge meets the child's decorated bottom, margins included,
     * shifted by translationY so it follows the item while it moves. Its height is the drawable's
     * intrinsic height, and its width is the parent less leftOrRightPaddingDivider on each side.
     * save and restore keep the clip out of later drawing.
     */
    private fun drawDivider(canvas: Canvas, parent: RecyclerView, childView: View) {
        canvas.save()
        val left: Int
        val right: Int
        val top: Int
        val bottom: Int

        left = parent.paddingLeft + leftOrRightPaddingDivider
        right = parent.width - leftOrRightPaddingDivider

        canvas.clipRect(left, parent.top, right, parent.bottom)

        parent.getDecoratedBoundsWithMargins(childView, bounds)
        bottom = bounds.bottom + childView.translationY.roundToInt()
        top = bottom - divider.intrinsicHeight
        divider.setBounds(left, top, right, bottom)
        divider.draw(canvas)

        canvas.restore()
    }

    /**
     * Positions 0 until drawDividerPositions get topOrBottomItemPaddingWithDivider below them as
     * room for the divider, and all others keep the view's own bottom padding.
     */
    private fun bottomOffset(itemPosition: Int, view: View): Int {
        return when {
            isDividerPosition(itemPosition) -> {
                val additionalPadding = topOrBottomItemPaddingWithDivider
                additionalPadding
            }

            else -> view.paddingBottom
        }
    }

    /**
     * The span check runs first. With spanSize 2 and drawDividerPositions 3, positions 0 and 1 get
     * topPaddingExtra, 2 and 3 get the divider padding, and 4 onward get topPaddingStandard. With
     * the defaults 2 and 1, the divider branch is never reached.
     */
    private fun topOffset(itemPosition: Int, view: View): Int {
        return when {
            isSpanItem(itemPosition) -> {
                topPaddingExtra
            }

            isDividerRange(itemPosition) -> {
                val additionalPadding = topOrBottomItemPaddingWithDivider
                additionalPadding
            }

            else -> topPaddingStandard
        }
    }

    private fun isDividerPosition(itemPosition: Int): Boolean {
        return itemPosition in 0..<drawDividerPositions
    }

    /**
     * Unlike isDividerPosition, the upper end is inclusive, so it covers one more position.
     */
    private fun isDividerRange(itemPosition: Int): Boolean {
        return itemPosition in 0..(drawDividerPositions)
    }

    private fun isSpanItem(itemPosition: Int): Boolean = itemPosition in 0 until spanSize

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemPosition = parent.getChildAdapterPosition(view)
        // NO_POSITION leaves the zero offsets set by super.
        if (itemPosition == -1) return

        val topOffset = this.topOffset(itemPosition, view)
        val bottomOffset = this.bottomOffset(itemPosition, view)
        outRect.set(view.paddingLeft, topOffset, view.paddingRight, bottomOffset)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) return

        // Only the first drawDividerPositions attached children are checked, by layout index. The
        // adapter-position test then skips them once scrolling has moved the leading positions off
        // screen, and NO_POSITION (-1) is outside the range.
        for (i in 0 until minOf(drawDividerPositions, parent.childCount)) {
            val child = parent.getChildAt(i)
            val itemPosition = parent.getChildAdapterPosition(child)
            if(isDividerPosition(itemPosition)) {
                drawDivider(canvas, parent, child!!)
            }
        }
    }
}
