/*
 * Shows highlight covers in a RecyclerView. Each row is a DetailsCoverViewHolder that is inflated
 * from ItemHighlightBinding, sized to one fixed item size, and given the session manager, the
 * ads-tag check and the three click callbacks. Rows are counted and bound from the adapter's own
 * items list, not from the list that ListAdapter keeps. submitItems is the path that refreshes
 * that list.
 */
package de.ixviren.mobile.app.editorial.view.highlight

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.cover.base.BaseCoverViewHolder
import app.cover.holder.DetailsCoverViewHolder
import app.core2.replaceAll
import app.session2.UserManager
import app.ui.binding.ItemHighlightBinding
import de.renmezo.pluggable.core.cover.CoverDiffCallback
import de.renmezo.pluggable.core.cover.DetailsCover

class HighlightLaneAdapter(
    private val itemSize: Pair<Int, Int>,
    private val userSessionManager: UserManager,
    private val shouldShowWithAdsTag: () -> Boolean,
    private val onItemClicked: (DetailsCover, Int) -> Unit,
    private val onWatchButtonClicked: (DetailsCover, Int) -> Unit,
    private val onBookmarkButtonClicked: (DetailsCover) -> Unit
) : ListAdapter<DetailsCover, BaseCoverViewHolder<*, ItemHighlightBinding>>(CoverDiffCallback()) {

    /**
     * This list is the only data source for getItemCount and onBindViewHolder, so changing it
     * without calling a notify method leaves the visible rows out of date.
     */
    val items: MutableList<DetailsCover> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsCoverViewHolder {
        val binding = ItemHighlightBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val viewHolder = DetailsCoverViewHolder(
            binding,
            userSessionManager,
            shouldShowWithAdsTag,
            onItemClicked,
            onWatchButtonClicked,
            onBookmarkButtonClicked
        )
        // All holders get the same itemSize from the constructor, so every card in the lane has
        // identical dimensions.
        viewHolder.setSize(itemSize)

        return viewHolder
    }

    /**
     * getOrNull means a position past the end binds nothing. The cast holds because
     * onCreateViewHolder only ever creates DetailsCoverViewHolder.
     */
    override fun onBindViewHolder(holder: BaseCoverViewHolder<*, ItemHighlightBinding>, position: Int) = items.getOrNull(position)
        ?.let { cover ->
            (holder as DetailsCoverViewHolder).bind(cover)
        } ?: Unit

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(newItems: List<DetailsCover>) {
        items.replaceAll(newItems)
        // No diff is computed here, so every row is rebound after each submit, even when only one
        // cover changed.
        notifyDataSetChanged()
    }
}
