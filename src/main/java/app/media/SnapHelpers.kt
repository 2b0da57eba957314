/*
 * Pairs attaching a SnapHelper with registering its scroll listener on a RecyclerView, and undoes
 * both; detach needs the same listener instance.
 */
package app.media

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

internal fun RecyclerView.attachSnapHelper(
    snapHelper: SnapHelper,
    snapOnScrollListener: SnapScrollListener
) {
    snapHelper.attachToRecyclerView(this)
    this.addOnScrollListener(snapOnScrollListener)
}

internal fun RecyclerView.detachSnapHelper(
    snapHelper: SnapHelper,
    snapOnScrollListener: SnapScrollListener
) {
    snapHelper.attachToRecyclerView(null)
    this.removeOnScrollListener(snapOnScrollListener)
}
