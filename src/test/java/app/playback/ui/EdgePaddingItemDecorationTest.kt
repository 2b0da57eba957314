/*
 * Lays out a horizontal RecyclerView of three 10x10 items with EdgePaddingItemDecoration(EDGE) and
 * reads the decoration insets the layout manager reports for each child. The first child gets EDGE
 * on the left and the last gets EDGE on the right. Every other side reports the item view's own
 * padding (left 1, top 2, right 3), so the tests can tell which value each side took.
 */
package app.playback.ui

import android.app.Application
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EdgePaddingItemDecorationTest {

    /**
     * Every item is a 10x10 view padded 1, 2, 3, 4 (left, top, right, bottom). The list is
     * measured at exactly 1000x100 and laid out, so all items fit and getChildAt(i) is adapter
     * position i.
     */
    private fun layOut(itemCount: Int): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(EdgePaddingItemDecoration(EDGE))
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(parent.context).apply {
                        layoutParams = RecyclerView.LayoutParams(10, 10)
                        setPadding(1, 2, 3, 4)
                    }) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
                override fun getItemCount() = itemCount
            }
        }
        // Without measure and layout the list attaches no children, and getChildAt would return
        // null.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
        )
        list.layout(0, 0, 1000, 100)
        return list
    }

    @Test
    fun firstItemGetsTheEdgePaddingOnTheLeft() {
        val list = layOut(3)
        val manager = list.layoutManager!!
        val first = list.getChildAt(0)
        // The first item's left is replaced by EDGE, while its right keeps the padding value 3.
        assertEquals(EDGE, manager.getLeftDecorationWidth(first))
        assertEquals(3, manager.getRightDecorationWidth(first))
    }

    @Test
    fun lastItemGetsTheEdgePaddingOnTheRight() {
        val list = layOut(3)
        val manager = list.layoutManager!!
        val last = list.getChildAt(2)
        // Between neighbours the left side keeps the padding value 1; only the outer right takes
        // EDGE.
        assertEquals(1, manager.getLeftDecorationWidth(last))
        assertEquals(EDGE, manager.getRightDecorationWidth(last))
    }

    @Test
    fun middleItemsKeepTheirOwnPadding() {
        val list = layOut(3)
        val manager = list.layoutManager!!
        val middle = list.getChildAt(1)
        assertEquals(1, manager.getLeftDecorationWidth(middle))
        assertEquals(3, manager.getRightDecorationWidth(middle))
        // The top inset also mirrors the item's own top padding of 2.
        assertEquals(2, manager.getTopDecorationHeight(middle))
    }

    private companion object {
        /**
         * 50 differs from each padding value, so an assertion can only pass on the side that took
         * EDGE.
         */
        const val EDGE = 50
    }
}
