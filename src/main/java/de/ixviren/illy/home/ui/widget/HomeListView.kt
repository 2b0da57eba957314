/*
 * Shows the home screen as a vertical list in which a ConcatAdapter puts the block adapter's
 * entries first and the loading-more adapter after them, without isolating view types. bind must
 * run before submitItems or clearRows, because it creates the lateinit block adapter and row
 * observer and hands the state holder, shared view pool and playback selector to the block adapter
 * through a keyed ItemAdapter. After each list submission, updateRows pushes the matrix lookup to
 * the row observer and the loading state to the trailing adapter. A private decoration adds top
 * spacing per entry.
 */
package de.ixviren.illy.home.ui.widget

import Zq.RowObserver
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bo.StandardLane
import de.ixviren.illy.R
import de.ixviren.illy.home.ui.widget.carousel.CarouselEntry
import hn.PurchaseState
import `in`.Item
import `in`.ItemAdapter
import `in`.BlockAdapter
import `in`.Entry
import nn.StateHolder
import Zo.LoadingMoreState
import Zo.LoadingMoreTracker
import Xq.MatrixLookup
import Xq.PlaybackSelector

class HomeListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private lateinit var rowObserver: RowObserver
    private lateinit var blockAdapter: BlockAdapter
    private val loadingAdapter = LoadingMoreTracker()
    private val concatAdapter = ConcatAdapter(
        ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false)
            .build()
    )
    /**
     * Kept for the view's lifetime and passed under the view_pool key to the block adapter that
     * bind creates.
     */
    private val viewPool = PurchaseState()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = concatAdapter
    }

    /**
     * Needs bind to have run first, since rowObserver is lateinit and is read here.
     */
    fun clearRows() {
        rowObserver.release()
        adapter = null
    }

    fun bind(stateHolder: StateHolder, playbackSelector: PlaybackSelector) {
        val holder = ItemAdapter()
        holder.put("state_holder", stateHolder)
        holder.put("view_pool", viewPool)
        holder.put("arg_embedded_playback_selector", playbackSelector)
        blockAdapter = BlockAdapter(holder)
        addItemDecoration(
            ItemSpacingDecoration(
                blockAdapter,
                topPadding = resources.getDimensionPixelOffset(R.dimen.illy_carousel_top_spacing),
                nestedListTopPadding = resources.getDimensionPixelOffset(R.dimen.illy_home_standard_lane_top_spacing)
            )
        )
        // The order of these two calls sets the list order: block entries first, then the
        // loading-more row.
        concatAdapter.c(blockAdapter)
        concatAdapter.c(loadingAdapter)

        // The first callback turns the reported key into an int position for the playback
        // selector, and the second clears the selection.
        rowObserver = RowObserver(
            { key ->
                playbackSelector.selectPosition(key.toInt())
            },
            {
                playbackSelector.clearSelection()
            })
        rowObserver.attach(this)
    }

    fun submitItems(items: List<Entry<out Item>>, loadingMore: LoadingMoreState? = null, matrixLookup: MatrixLookup? = null) {
        // updateRows is passed as the callback to submitList, so the observer and loading state
        // are updated from that callback rather than immediately.
        blockAdapter.submitList(items) { updateRows(matrixLookup, loadingMore) }
    }

    private fun updateRows(air: MatrixLookup?, loading: LoadingMoreState?) {
        rowObserver.setMatrixLookup(air)
        loadingAdapter.setState(loading)
        H0()
    }

    private class ItemSpacingDecoration(
        private val adapter: BlockAdapter,
        private val topPadding: Int,
        private val nestedListTopPadding: Int,
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.n0(view)
            // Only positions below the block adapter's item count are looked up, so the trailing
            // loading row keeps a zero top offset.
            if (position != RecyclerView.NO_POSITION && position < adapter.itemCount) {
                val item: Entry<*>? = adapter.getItemAt(position)
                // Example: a non-carousel entry at position 0 gets topPadding. Any other entry,
                // including a carousel at position 0, gets nestedListTopPadding only when its
                // model is a StandardLane.
                if (position == 0 && item !is CarouselEntry) {
                    outRect.top = topPadding
                } else {
                    if (item?.getModel() is StandardLane) {
                        outRect.top = nestedListTopPadding
                    }
                }
            }
        }
    }
}
