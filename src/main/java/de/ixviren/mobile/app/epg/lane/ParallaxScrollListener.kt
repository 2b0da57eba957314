/*
 * Fades a lane in as it scrolls sideways, handing a child the computed alpha through
 * LaneAlphaListener.
 */
package de.ixviren.mobile.app.epg.lane

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.j0
import androidx.recyclerview.widget.k0

internal class ParallaxScrollListener : RecyclerView.OnScrollListener() {
    /**
     * This is measured on the first qualifying scroll and reused afterwards, so later width
     * changes are not picked up.
     */
    private var scrollExtent: Float? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        super.onScrolled(recyclerView, dx, dy)

        // Fades the second child in from 0.4 to 1.0 alpha following the horizontal scroll progress
        if (layoutManager?.k0() == 2) {
            val horizontalScrollOffset = recyclerView.computeHorizontalScrollOffset()
            // With an extent of 1000 and an offset of 500, progress is 0.5 and alpha is 0.5 × 0.6
            // + 0.4 = 0.7; an offset of 0 gives 0.4.
            val linearProgress = horizontalScrollOffset / requireNotNull(scrollExtent ?: {
                recyclerView.computeHorizontalScrollExtent().toFloat().also { scrollExtent = it }
            }())

            // The child must implement LaneAlphaListener or be null, or the cast throws.
            val lane = layoutManager.j0(1)
            (lane as LaneAlphaListener?)?.setLaneAlpha(linearProgress * 0.6f + 0.4f)
        }
    }
}
