/*
 * Reports the adapter position a SnapHelper would snap to, and calls the callback only when that
 * position differs from the last one it reported. The mode decides whether the check runs on every
 * onScrolled call or only when the scroll state becomes idle. Each call in either mode goes
 * through notifySnapPosition, which updates lastSnapPosition.
 */
package app.media

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

internal class SnapScrollListener(
    private val snapHelper: SnapHelper,
    private var behavior: ScrollNotifyMode,
    private val onSnapPositionChangeListener: (Int) -> Unit
) : RecyclerView.OnScrollListener() {

    /**
     * Starts at NO_POSITION, so the first real snap position found is always reported.
     */
    private var lastSnapPosition = RecyclerView.NO_POSITION

    private fun notifySnapPosition(recyclerView: RecyclerView) {
        // Both velocities are zero, so no fling is projected past the current scroll offset.
        val snapPosition = snapHelper.findTargetSnapPosition(recyclerView.layoutManager, 0, 0)
        val snapPositionChanged = lastSnapPosition != snapPosition

        if (snapPositionChanged) {
            onSnapPositionChangeListener(snapPosition)
            lastSnapPosition = snapPosition
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == ScrollNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                notifySnapPosition(recyclerView)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = when (behavior) {
        ScrollNotifyMode.NOTIFY_ON_SCROLL -> notifySnapPosition(recyclerView)
        else -> Unit
    }

    internal enum class ScrollNotifyMode {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }
}
