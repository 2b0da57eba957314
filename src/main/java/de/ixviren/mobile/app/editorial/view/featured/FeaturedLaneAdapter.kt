/*
 * Feeds a horizontal RecyclerView of covers from its own mutable items list, which both binding
 * and the item count read. replaceItems swaps that list's contents and redraws every row. Each
 * view holder is created with the fixed item size and shares the ads-tag check and click callback
 * passed in at construction.
 */
package de.ixviren.mobile.app.editorial.view.featured

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import de.renmezo.pluggable.core.cover.CoverDiffCallback
import de.renmezo.pluggable.core.cover.TrackableCover

import app.cover.holder.FeaturedCoverViewHolder
import app.ui.binding.FeaturedLaneItemBinding
import app.core2.replaceAll

class FeaturedLaneAdapter(private val itemSize: Pair<Int, Int>, private val shouldShowWithAdsTag: () -> Boolean, private val onItemClicked: (TrackableCover, Int) -> Unit) : ListAdapter<TrackableCover, FeaturedCoverViewHolder>(CoverDiffCallback()) {
    val items = mutableListOf<TrackableCover>()

    override fun onBindViewHolder(holder: FeaturedCoverViewHolder, position: Int) {
        // Positions outside the list are skipped, so the holder keeps whatever it showed before.
        items.getOrNull(position)?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedCoverViewHolder {
        val galleyItemBinding = FeaturedLaneItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FeaturedCoverViewHolder(galleyItemBinding, shouldShowWithAdsTag, onItemClicked).apply {
            setSize(itemSize)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(newItems: List<TrackableCover>) {
        // The list object stays the same and only its contents change.
        items.replaceAll(newItems)

        // Replacing the contents can change any row, so the whole list is redrawn at once.
        notifyDataSetChanged()
    }
}
