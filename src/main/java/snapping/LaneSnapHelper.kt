package snapping

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Snaps a lane's cards to its start: the card whose start is nearest to [offset] comes to rest there, so that it
 * lines up with the first card, which the lane's EdgePaddingItemDecoration of the same offset places at [offset].
 * At the lane's end (its last card wholly shown) nothing snaps, so the last card stays in view.
 */
class LaneSnapHelper(private val offset: Int) : LinearSnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray =
        intArrayOf(
            if (layoutManager.canScrollHorizontally()) targetView.left - offset else 0,
            if (layoutManager.canScrollVertically()) targetView.top - offset else 0,
        )

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager is LinearLayoutManager &&
            layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
        ) {
            return null
        }
        return (0 until layoutManager.childCount)
            .mapNotNull { layoutManager.getChildAt(it) }
            .minByOrNull { child ->
                abs((if (layoutManager.canScrollHorizontally()) child.left else child.top) - offset)
            }
    }
}
