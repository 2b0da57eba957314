/*
 * Feeds a horizontal lane of live covers to a RecyclerView. The constructor's item type picks one
 * holder layout for the whole adapter, and every holder gets the same fixed size pair. Until
 * setItems is called the item list is null, and the lane shows as empty.
 */
package de.ixviren.mobile.app.editorial.view.live

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.cover.holder.LiveCoverListViewHolder
import app.cover.holder.LiveCoverViewHolder
import app.cover.holder.LiveCoverWideViewHolder
import app.ui.binding.ItemLiveTvBinding
import app.ui.binding.LiveTvAustriaItemBinding

import de.renmezo.pluggable.core.cover.LiveCover

class LiveLaneAdapter(
    private val itemSize: Pair<Int, Int>,
    private val itemType: LiveLaneItemType,
    private val onItemClicked: (LiveCover, Int) -> Unit
) : RecyclerView.Adapter<LiveCoverViewHolder>() {
    private var items: List<LiveCover>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveCoverViewHolder {
        return when (itemType) {
            // The layout depends only on itemType and never on viewType. The also block then gives
            // each new holder the constructor's itemSize.
            LiveLaneItemType.LIVE_ITEM_DEFAULT -> LiveCoverWideViewHolder(ItemLiveTvBinding.inflate(LayoutInflater.from(parent.context), parent, false), onItemClicked)
            LiveLaneItemType.LIVE_ITEM_AT -> LiveCoverListViewHolder(LiveTvAustriaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), onItemClicked)
        }.also { it.setSize(itemSize) }
    }

    override fun onBindViewHolder(holder: LiveCoverViewHolder, position: Int) {
        // A null list or an out-of-range position skips binding, so the holder keeps whatever it
        // showed before.
        items?.getOrNull(position)?.let(holder::bind)
    }

    /**
     * A null list counts as zero items.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    fun setItems(items: List<LiveCover>?) {
        // Stores the reference as given; getItems returns that same list.
        this.items = items
    }

    fun getItems(): List<LiveCover>? = items
}
