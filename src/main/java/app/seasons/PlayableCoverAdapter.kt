/*
 * Turns the adapter's items list into episode cards and gives every card the same formatter,
 * ad-tag check, click callback and cached download-button factory. Both the item count and binding
 * read items, so that list, not one handed to the ListAdapter base, decides what is shown, and a
 * position past its end binds nothing. Each new card's width comes from the lane sizer for the
 * current column count. Download buttons are kept per cover ID until clearDownloadButtons empties
 * the cache.
 */
package app.seasons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.EpisodeListItemBinding
import app.ui.format.EpisodeFormatter
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.app.legacyui.LaneCardSizer
import de.renmezo.pluggable.core.cover.CoverDiffCallback
import de.renmezo.pluggable.core.cover.PlayableCover

/**
 * RecyclerView adapter for playable items (episodes).
 * The shown list is [items].
 */
internal class PlayableCoverAdapter(
    private val timeFormatter: EpisodeFormatter,
    private val shouldShowWithAdsTag: () -> Boolean,
    private val onItemClicked: (PlayableCover, Int, Int) -> Unit,
    private val createDownloadButton: ((String) -> ComposableContent?)? = null
) : ListAdapter<PlayableCover, PlayableItemViewHolder>(CoverDiffCallback()) {

    var items: List<PlayableCover> = emptyList()

    // Cache download buttons by cover ID to prevent recreation
    private val downloadButtons = mutableMapOf<String, ComposableContent?>()

    override fun getItemCount(): Int = items.size

    /**
     * Returns the cached download button for the given cover ID, creating it on first use.
     */
    private fun getOrCreateDownloadButton(coverId: String): ComposableContent? {
        if (createDownloadButton == null) {
            return null
        }
        // getOrPut treats a stored null as absent, so a factory that returns null for an ID is
        // called again on the next lookup for that ID rather than being cached.
        return downloadButtons.getOrPut(coverId) {
            createDownloadButton.invoke(coverId)
        }
    }

    /**
     * Clear cached download buttons.
     */
    fun clearDownloadButtons() {
        downloadButtons.clear()
    }

    override fun onBindViewHolder(holder: PlayableItemViewHolder, position: Int) {
        val item = this.items.getOrNull(position) ?: return
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlayableItemViewHolder {
        val binding = EpisodeListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // listCount is the item count at the moment this holder is created, and the holder keeps
        // that number for every later cover it binds.
        val holder = PlayableItemViewHolder(
            binding = binding,
            timeFormatter = timeFormatter,
            shouldShowWithAdsTag = shouldShowWithAdsTag,
            onItemClicked = onItemClicked,
            createDownloadButton = ::getOrCreateDownloadButton,
            listCount = itemCount
        )

        // Apply responsive sizing when card is created
        val columnCount = LaneCardSizer.columnCountFor(parent.context)
        val sizer = LaneCardSizer(
            context = parent.context,
            visibleItems = columnCount
        )
        // Only the width is applied; the height half of the size pair is ignored, so the inflated
        // layout's height stays.
        val (width, _) = sizer.cardSizePx
        holder.itemView.layoutParams.width = width

        return holder
    }
}
