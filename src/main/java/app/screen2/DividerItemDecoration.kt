/*
 * Adds a fixed gap under every RecyclerView item and, when a color is given, paints a 2px divider
 * centred in that gap under each item except the last. getItemOffsets reserves the space, and
 * onDrawOver paints over the children after they are drawn, so both rely on the same
 * verticalSpaceHeight. With showTwoSeparator, the first item also gets a second 2px line, placed a
 * 4dp inset above the centred one.
 */
package app.screen2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import app.media.contextDpToPx
import app.views.children

internal class DividerItemDecoration(
    private val verticalSpaceHeight: Int,
    @ColorInt private val dividerColor: Int? = null,
    private val showTwoSeparator: Boolean? = false,
) :
    RecyclerView.ItemDecoration() {
    /**
     * Gets a color only when dividerColor is set; otherwise onDrawOver returns before the paint is
     * used.
     */
    private val paint = Paint()
    /**
     * Pixel value of 4dp, resolved from the first child's context on first use and reused after
     * that.
     */
    private var cachedInsetPx: Int? = null

    init {
        if (dividerColor != null) {
            paint.color = dividerColor
            paint.style = Paint.Style.FILL
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        outRect.bottom = verticalSpaceHeight
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (dividerColor == null) return

        val adapter = parent.adapter ?: return

        for (child in parent.children()) {
            // A child with no adapter position, such as one being removed, is skipped.
            val position: Int = parent.getChildAdapterPosition(child).takeIf { it != -1 } ?: continue

            if (position != adapter.itemCount - 1) {
                // Example: verticalSpaceHeight 10 gives 10 / 2 = 5, so the line spans bottom + 4
                // to bottom + 6. Integer division makes 11 give the same result.
                canvas.drawRect(
                    child.left.toFloat(),
                    child.bottom.toFloat() + verticalSpaceHeight / 2 - 1f,
                    child.right.toFloat(),
                    child.bottom.toFloat() + verticalSpaceHeight / 2 + 1f,
                    paint,
                )
            }

            if (showTwoSeparator == true && position == 0) {
                if (cachedInsetPx == null) {
                    cachedInsetPx = child.context.contextDpToPx(4)
                }

                canvas.drawRect(
                    child.left.toFloat(),
                    child.bottom.toFloat() + verticalSpaceHeight / 2 - cachedInsetPx!!,
                    child.right.toFloat(),
                    child.bottom.toFloat() + verticalSpaceHeight / 2 + 2 - cachedInsetPx!!,
                    paint,
                )
            }
        }
    }
}
