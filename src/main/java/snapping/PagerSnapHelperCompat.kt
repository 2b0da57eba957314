package snapping

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Pages a lane one card per fling and snaps the card to the lane's start: the card whose start is nearest to [offset]
 * comes to rest there, in line with the first card that the lane's EdgePaddingItemDecoration of the same offset places.
 */
class PagerSnapHelperCompat(private val offset: Int) : PagerSnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray =
        intArrayOf(
            if (layoutManager.canScrollHorizontally()) targetView.left - offset else 0,
            if (layoutManager.canScrollVertically()) targetView.top - offset else 0,
        )

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? =
        (0 until layoutManager.childCount)
            .mapNotNull { layoutManager.getChildAt(it) }
            .minByOrNull { child ->
                abs((if (layoutManager.canScrollHorizontally()) child.left else child.top) - offset)
            }
}
