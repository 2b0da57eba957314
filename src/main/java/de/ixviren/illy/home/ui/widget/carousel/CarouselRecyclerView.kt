/*
 * Runs a horizontal carousel that scrolls as if endless by starting near the middle of the Int
 * range and mapping adapter positions back to a relative index modulo the real item count.
 * initPosition stores that count and jumps to the matching distant position. On the next layout it
 * centres that view with the snap helper and reports the relative index. The centring snap helper
 * reports each fling target it picks, reduced modulo the count, to the selection listener, so
 * initPosition must set a non-zero count before any fling.
 */
package de.ixviren.illy.home.ui.widget.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.y_2

class CarouselRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    fun interface SelectionChangeListener {
        fun onPositionSelected(relativePosition: Int)
    }

    private var selectedPosition = 0
    private var itemCount = 0
    var selectionChangeListener: SelectionChangeListener? = null
    private val snapHelper = CenterSnapHelper { targetSnapPosition ->
        val position = targetSnapPosition % itemCount
        selectedPosition = position
        selectionChangeListener?.onPositionSelected(position)
    }

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        snapHelper.attachToRecyclerView(this)
    }

    fun initPosition(relativePosition: Int, relativeItemCount: Int) {
        if (relativeItemCount == 0) return
        this.itemCount = relativeItemCount
        selectedPosition = relativePosition
        // Example: with 5 items, Int.MAX_VALUE / 2 is 1073741823 and 1073741823 % 5 is 3, so the
        // base is 1073741820, a multiple of 5. Relative position 2 then maps to 1073741822, and
        // 1073741822 % 5 gives back 2.
        val middlePosition = Int.MAX_VALUE / 2
        val adjustedMiddlePosition = middlePosition - (middlePosition % relativeItemCount)
        val itemPosition = adjustedMiddlePosition + relativePosition
        B1(itemPosition)
        // The view at itemPosition can only be found and centred after layout, so the work waits
        // for the next layout change; the listener removes itself so it runs only once.
        addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                val layoutManager = layoutManager ?: return
                // If no view comes back for itemPosition, the carousel stays uncentred and no
                // selection is reported.
                val viewAtPosition = layoutManager.d0(itemPosition) ?: return
                val snapDistance = snapHelper.calculateDistanceToFinalSnap(layoutManager, viewAtPosition)
                scrollBy(snapDistance[0], snapDistance[1])
                selectionChangeListener?.onPositionSelected(relativePosition)
            }
        })
    }

    private class CenterSnapHelper(
        private val onSnapStarted: (Int) -> Unit,
    ) : y_2() {

        private var orientationHelper: OrientationHelper? = null

        /**
         * Returns the gap between the child's horizontal centre and a container centre built from
         * the orientation helper; calculateDistanceToFinalSnap feeds this gap to scrollBy.
         */
        private fun distanceToCenter(targetView: View, helper: OrientationHelper): Int {
            val childCenter = targetView.left + targetView.width / 2
            val containerCenter = helper.m() + helper.n() / 2
            return childCenter - containerCenter
        }

        /**
         * Created on the first call and then cached, so it stays tied to the first layout manager
         * passed in.
         */
        private fun getOrientationHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
            if (orientationHelper == null) {
                orientationHelper = OrientationHelper.a(layoutManager)
            }
            return orientationHelper ?: throw IllegalArgumentException("Required value was null.")
        }

        /**
         * Only the x slot is ever written, and the y slot keeps IntArray's default 0, so snapping
         * is purely horizontal.
         */
        override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
            val out = IntArray(2)
            if (layoutManager.K()) {
                out[0] = distanceToCenter(targetView, getOrientationHelper(layoutManager))
            } else {
                out[0] = 0
            }

            return out
        }

        /**
         * Reports the target as soon as a fling picks it, before the snap scroll finishes;
         * NO_POSITION is never reported.
         */
        override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
            val result = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
            if (result != RecyclerView.NO_POSITION) {
                onSnapStarted(result)
            }
            return result
        }
    }
}
