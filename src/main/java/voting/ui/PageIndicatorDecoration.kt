/*
 * Draws a page indicator over a RecyclerView: a thin bar spanning all items, with a thicker
 * segment over the first visible item, at a fixed height from the top. The spacing comes from
 * itemsCount at construction, but drawing uses the adapter's live count, so the bar length depends
 * on both values. Every item also gets a 10dp bottom offset.
 */
package voting.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.ixviren.mobile.app.legacyui.dpToPx

/**
 * A [RecyclerView.ItemDecoration] class representing a page indicator dots overlay.
 */
class PageIndicatorDecoration(
    colorInactive: Int,
    colorActive: Int,
    itemsCount: Int
) :
    RecyclerView.ItemDecoration() {

    private var indicatorY: Float

    private var dotSpacing: Float

    private val inactivePaint: Paint = Paint()
    private val activePaint: Paint = Paint()

    private val totalWidth: Int

    init {
        indicatorY = 480.dpToPx().toFloat()
        dotSpacing = 25.dpToPx().toFloat()
        totalWidth = 100.dpToPx()

        //Paint
        inactivePaint.strokeCap = Paint.Cap.ROUND
        inactivePaint.strokeWidth = 2.dpToPx().toFloat()
        inactivePaint.style = Paint.Style.FILL
        inactivePaint.isAntiAlias = true
        inactivePaint.color = colorInactive
        activePaint.strokeCap = Paint.Cap.ROUND
        activePaint.strokeWidth = 4.dpToPx().toFloat()
        activePaint.style = Paint.Style.FILL
        activePaint.isAntiAlias = true
        activePaint.color = colorActive
        // Replaces the 25dp value set above. For example, 5 items over 100dp gives 20dp.
        dotSpacing = totalWidth.toFloat() / itemsCount
    }

    private fun drawActiveDot(canvas: Canvas, indicatorStartX: Float, indicatorPosY: Float, highlightPosition: Int) {
        // Each item spans 2 * dotSpacing, starting one dotSpacing in. For example, with spacing
        // 20, start 0 and position 2, the segment runs from 100 to 140.
        val currentX = indicatorStartX + dotSpacing + highlightPosition * 2 * dotSpacing
        canvas.drawLine(
            currentX, indicatorPosY, currentX + 2 * dotSpacing,
            indicatorPosY, activePaint
        )
    }

    private fun drawInactiveDots(canvas: Canvas, indicatorStartX: Float, indicatorPosY: Float, itemCount: Int) {
        val itemWidth = dotSpacing * 2
        // The loop yields a bar from start + dotSpacing to start + dotSpacing + itemCount * 2 *
        // dotSpacing.
        var endX = indicatorStartX + dotSpacing
        repeat(itemCount) {
            endX += itemWidth
        }
        canvas.drawLine(indicatorStartX + dotSpacing, indicatorPosY, endX, indicatorPosY, inactivePaint)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = 10.dpToPx()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount

        val totalLength = dotSpacing * 2 * itemCount
        // Subtracting one dotSpacing makes start + dotSpacing the left edge of a bar centred in
        // the parent's width.
        val indicatorStartX = (parent.width - totalLength) / 2F - dotSpacing

        drawInactiveDots(c, indicatorStartX, indicatorY, itemCount)

        // With any other layout manager only the inactive bar, already drawn, is shown.
        val activePosition = when (val lm = parent.layoutManager) {
            is GridLayoutManager -> lm.findFirstVisibleItemPosition()
            is LinearLayoutManager -> lm.findFirstVisibleItemPosition()
            else -> return
        }

        // NO_POSITION is returned when no item is visible, so no segment is drawn.
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }

        drawActiveDot(c, indicatorStartX, indicatorY, activePosition)
    }

}
