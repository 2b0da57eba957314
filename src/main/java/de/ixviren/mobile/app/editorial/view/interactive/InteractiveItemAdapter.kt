/*
 * Feeds a RecyclerView from one mixed list in which header entries and cover entries sit together,
 * choosing a holder per position. Header entries get view type 0 and every other entry gets type
 * 1. Creation inflates the matching binding, passes the CTA callback to header holders and the
 * item-click callback to cover holders, and gives both the same itemSize. Callers set contents
 * through replaceItems, which redraws all rows.
 */
package de.ixviren.mobile.app.editorial.view.interactive

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InteractivityHeaderItemBinding
import app.ui.binding.InteractivityItemBinding
import de.renmezo.pluggable.core.cover.InteractivityItemCover
import de.renmezo.pluggable.core.cover.InteractivityItemHeader
import de.renmezo.pluggable.core.cover.TrackableCover
import app.core2.replaceAll
import app.cover.base.BaseCoverViewHolder
import app.cover.holder.InteractivityCoverViewHolder
import app.cover.holder.InteractivityHeaderViewHolder

class InteractiveItemAdapter(
    private val itemSize: Pair<Int, Int>,
    private val onItemClicked: (TrackableCover, Int) -> Unit,
    private val onCtaClicked: () -> Unit
) : RecyclerView.Adapter<BaseCoverViewHolder<*, *>>() {
    /**
     * Holds headers and covers in display order; it is typed as Any so that both kinds fit in one
     * list.
     */
    private val items = mutableListOf<Any>()

    companion object {
        private const val itemViewTypeHeader = 0
        private const val itemViewTypeCover = 1
    }

    override fun getItemCount() = items.size

    /**
     * getOrNull makes an out-of-range position fall through to the cover type instead of throwing.
     */
    override fun getItemViewType(position: Int): Int =
        when (items.getOrNull(position)) {
            is InteractivityItemHeader -> itemViewTypeHeader
            else -> itemViewTypeCover
        }

    override fun onBindViewHolder(holder: BaseCoverViewHolder<*, *>, position: Int) {
        val item = items.getOrNull(position) ?: return
        // The casts depend on list contents: a non-header entry that is not an
        // InteractivityItemCover throws ClassCastException here.
        when (getItemViewType(position)) {
            itemViewTypeHeader ->
                (holder as InteractivityHeaderViewHolder).bind(item as InteractivityItemHeader)
            else -> (holder as InteractivityCoverViewHolder).bind(item as InteractivityItemCover)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCoverViewHolder<*, *> =
        when (viewType) {
            itemViewTypeHeader -> InteractivityHeaderViewHolder(
                InteractivityHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onCtaClicked
            ).apply {
                setSize(itemSize)
            }
            else -> InteractivityCoverViewHolder(
                InteractivityItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onItemClicked
            ).apply {
                setSize(itemSize)
            }
        }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(newItems: List<Any>) {
        items.replaceAll(newItems)
        // Every row is redrawn, since no per-item change ranges are computed.
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own mutable list, so changes made by callers alter what is shown
     * without any notify call.
     */
    fun getItems() = items
}
