/*
 * Checks where DecoratedRecyclerView puts the spacings it reads from XML attributes. Each test
 * builds a list from a Robolectric attribute set, lays out three 20x20 items in a 500x500 box, and
 * reads back each child's decoration insets from the layout manager. The expected rows are (left,
 * top, right, bottom) per item in adapter order, so each assertion shows which attribute lands on
 * which side for a given orientation and reverse flag.
 */
package de.ixviren.foundation.recyclerview

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The list whose spacing comes from its XML attributes: where each spacing lands, per orientation and direction. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DecoratedRecyclerViewTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Builds the list from the attribute pairs, gives it a three-item adapter, then measures and
     * lays it out at exactly 500x500. Without that layout pass findViewByPosition would return
     * null and spacings() would throw on the !!.
     */
    private fun list(vararg attributes: Pair<Int, String>): DecoratedRecyclerView {
        val attrs = Robolectric.buildAttributeSet().apply { attributes.forEach { (id, value) -> addAttribute(id, value) } }.build()
        return DecoratedRecyclerView(context, attrs).apply {
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(20, 20) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
                override fun getItemCount() = 3
            }
            measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
            layout(0, 0, 500, 500)
        }
    }

    /** (left, top, right, bottom) spacing of each item in adapter order. */
    private fun DecoratedRecyclerView.spacings(): List<List<Int>> {
        // No layout manager is set here or in list(), so the list has to create one from its
        // attributes.
        val manager = layoutManager!!
        return (0 until adapter!!.itemCount).map { position ->
            val child = manager.findViewByPosition(position)!!
            // The insets come from the layout manager's decor values for the child, which is where
            // item decorations end up.
            listOf(manager.getLeftDecorationWidth(child), manager.getTopDecorationHeight(child),
                manager.getRightDecorationWidth(child), manager.getBottomDecorationHeight(child))
        }
    }

    @Test
    fun betweenIsTheDefaultOfBothEndsAndThePerpendicularSpacingsStayApart() {
        val list = list(
            R.attr.spacingBetween to "8px",
            R.attr.spacingEnd to "30px",
            R.attr.spacingPerpendicularStart to "2px",
        )

        assertEquals(LinearLayoutManager.VERTICAL, (list.layoutManager as LinearLayoutManager).orientation)
        // Vertical by default. The first item's top is 8 because the start spacing falls back to
        // spacingBetween. Each item but the last gets bottom 8, and the last gets the explicit end
        // 30. Left is the perpendicular start 2 on every item, and right stays 0 because no
        // perpendicular end is set.
        assertEquals(listOf(listOf(2, 8, 0, 8), listOf(2, 0, 0, 8), listOf(2, 0, 0, 30)), list.spacings())
    }

    @Test
    fun aReversedHorizontalListPutsTheStartSpacingOnTheRight() {
        val list = list(
            android.R.attr.orientation to "horizontal",
            androidx.recyclerview.R.attr.reverseLayout to "true",
            R.attr.spacingBetween to "8px",
            R.attr.spacingStart to "4px",
            R.attr.spacingPerpendicularEnd to "6px",
        )

        val manager = list.layoutManager as LinearLayoutManager
        assertEquals(LinearLayoutManager.HORIZONTAL, manager.orientation)
        assertEquals(true, manager.reverseLayout)
        // Horizontal and reversed, so the first item sits at the right edge and gets the start
        // spacing 4 on its right. Every item gets 8 on its left, including the last, whose unset
        // end falls back to between. The perpendicular end 6 becomes the bottom of every item.
        assertEquals(listOf(listOf(8, 0, 4, 6), listOf(8, 0, 0, 6), listOf(8, 0, 0, 6)), list.spacings())
    }
}
