/*
 * Lays out items for a RecyclerView whose adapter must implement EpgItemInterface, which maps
 * times to pixels and finds items per column. There are rowsCount columns, and the first one shown
 * is scrollOffset / columnWidth; within a column, positions follow item start times relative to
 * currentTime. onLayoutChildren, a() moving currentTime and b() moving scrollOffset all end in
 * layoutItems, which reuses views keyed by LayoutParams.position and places the rest column by
 * column.
 */
package de.renmezo.playerpluggable.testapp.epg

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import java.util.Date

class EpgLayoutManager(private val startDate: Date,
                       private val endDate: Date,
                       private val rowsCount: Int) : RecyclerView.LayoutManager() {

    class LayoutParams : RecyclerView.LayoutParams {
        constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
        constructor(source: ViewGroup.MarginLayoutParams) : super(source)
        constructor(source: ViewGroup.LayoutParams) : super(source)

        /**
         * Holds the adapter index the view was laid out for; layoutItems keys reused views by it.
         */
        var position = 0
    }

    private var horizontalOffset = 0 // dx accumulated
    private var scrollOffset = 0 // dy accumulated
    private var columnWidth = 0
    /**
     * layoutItems walks this forward per column but always resets it to its entry value before
     * returning.
     */
    private var currentTime = 0L
    private var originTime = 0L
    private var timeOffset = 0L
    private var recyclerView: RecyclerView? = null
    private var childIndex = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(params: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        if (params is ViewGroup.MarginLayoutParams) {
            return LayoutParams(params)
        } else {
            // MarginLayoutParams is tested first since it is itself a ViewGroup.LayoutParams.
            return LayoutParams(params!!)
        }
    }

    override fun f(): Boolean {
        return true
    }

    override fun g(): Boolean {
        return true
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView = null
    }

    override fun c(view: RecyclerView) {
        super.c(view)
        recyclerView = view
        originTime = getItemInterface().getOriginTime()
        // horizontalOffset starts at minus half of s(), e.g. -540 for 1080, and currentTime starts
        // at the origin shifted by that many pixels.
        horizontalOffset = -(s() / 2)
        currentTime = originTime + getItemInterface().pixelsToTime(horizontalOffset)
        getItemInterface().setCurrentTime(currentTime)
    }

    private fun availableWidth() = s() - w() - u()

    private fun availableHeight() = t() - x() - v()

    override fun A() {
        q()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // With z() of 0 the method ends here, calling a(recycler) only if state.a() is false.
        if (z() == 0 && state!!.a()) return //nothing to do
        if (z() == 0) {
            a(recycler)
            return
        }
        // Child 0 is fetched while r() is 0 to fix columnWidth, which layoutItems divides by, so
        // this must run before layoutItems.
        if (r() == 0) {
            val keyView = recycler?.b(0)
            a(keyView)
            f(keyView)
            columnWidth = h(keyView)
            a(keyView, recycler)
        }
        layoutItems(recycler!!)
    }

    private fun layoutItems(recycler: RecyclerView.Recycler) {
        val viewCache = SparseArray<View>(r())
        if (r() != 0) { //scrapping all views visible currently
            for (i in 0 until r()) {
                val child = e(i)
                viewCache.put((child.layoutParams as LayoutParams).position, child)
            }
            val cacheSize = viewCache.size()
            for (i in 0 until cacheSize) {
                d(viewCache.valueAt(i))
            }
        }
        // Item tops are start times minus timeOffset, converted to pixels.
        timeOffset = currentTime
        getItemInterface().timeToPixels(currentTime - timeOffset)
        // E.g. scrollOffset 250 and columnWidth 100 start at column 2 with left -50.
        var left = -(scrollOffset % columnWidth)
        var columnNo = scrollOffset / columnWidth

        // start at -offset to get scrollOffset remaining item at the beginning
        outer@ while (true) {
            while (true) {
                // The search window ends availableWidth() pixels, converted to time, after
                // timeOffset.
                childIndex = getItemInterface().findItemIndex(currentTime, columnNo, timeOffset + getItemInterface().pixelsToTime(availableWidth()))
                if (childIndex != -1 && getItemInterface().timeToPixels(currentTime - timeOffset) <= availableWidth()) {
                    break
                }
                // With no fitting item, the search moves to the next column from the window start
                // and stops once left passes availableHeight().
                currentTime = timeOffset
                columnNo++
                left += columnWidth
                if (left > availableHeight()) {
                    break@outer
                }
            }
            // A view already placed for this index goes to e() unchanged and leaves viewCache.
            val view = viewCache.get(childIndex)
            if (view != null) {
                e(view)
                viewCache.remove(childIndex) //re-use available views if possible
            } else {
                val top = getItemInterface().timeToPixels(getItemInterface().getStartTime(childIndex) - timeOffset)
                val child = recycler.b(childIndex) //Create the child and position if necessary
                a(child)
                f(child!!)
                (child.layoutParams as LayoutParams).position = childIndex

                a(child,
                        top,
                        left, g(child) + top,
                        h(child) + left)
            }
            // A result of -1 means no further item in this column within the window, and it is
            // handled like an empty search.
            currentTime = getItemInterface().findNextTime(currentTime, columnNo, timeOffset + getItemInterface().pixelsToTime(availableWidth()))

            if (currentTime == -1L) {
                currentTime = timeOffset
                columnNo++
                left += columnWidth
                if (left > availableHeight()) {
                    break@outer
                }
            }
        }
        (0 until viewCache.size()).forEach {
            // Views still cached were not reached in this pass and go to recycler.a.
            val removingView = viewCache.valueAt(it)
            recycler.a(removingView)
        }
    }

    override fun b(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // E.g. rowsCount 10 and columnWidth 100 give 1000; with availableHeight() 400,
        // scrollOffset 550 and dx 100, the step is clamped to 50, ending at 600.
        val contentWidth = rowsCount * columnWidth
        if (contentWidth < availableHeight()) {
            return 0 //nothing to scroll... everything fits on the screen
        }

        var offsetDxToAccountFor = 0

        //scrolling up beyond the start point?
        if (scrollOffset + dx < 0) {
            offsetDxToAccountFor = -scrollOffset
        } else if (scrollOffset + dx + availableHeight() > contentWidth) {
            offsetDxToAccountFor = contentWidth - (availableHeight() + scrollOffset)
        } else {
            offsetDxToAccountFor = dx
        }

        g(-offsetDxToAccountFor) //apply the allowed offset
        scrollOffset += offsetDxToAccountFor //accumulate dx
        layoutItems(recycler!!)
        return offsetDxToAccountFor
    }

    override fun a(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val startTime = startDate.time
        val endTime = endDate.time
        val nextTime = currentTime + getItemInterface().pixelsToTime(dx)
        // A step that would pass startDate or endDate is refused whole and returns 0, not clamped.
        return if (startTime <= nextTime && endTime >= nextTime) { //only scroll if not crossing the dates
            horizontalOffset += dx
            currentTime = originTime + getItemInterface().pixelsToTime(horizontalOffset)
            getItemInterface().setCurrentTime(currentTime)

            if (r() != 0) {
                f(-dx)
            }

            layoutItems(recycler!!)
            dx
        } else {
            0
        }
    }

    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        return LayoutParams(c!!, attrs!!)
    }

    private fun getItemInterface(): EpgItemInterface {
        // Requires an attached RecyclerView whose adapter implements EpgItemInterface, or the cast
        // throws; recyclerView is null after onDetachedFromWindow.
        return (recyclerView?.adapter as EpgItemInterface)
    }

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        // Only this class's LayoutParams pass, which the casts in layoutItems rely on.
        return lp is LayoutParams
    }

}
