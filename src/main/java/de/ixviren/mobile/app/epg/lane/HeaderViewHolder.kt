/*
 * Fills the favourites header title from a formatted string resource using the item's count and
 * label, and sends clicks on the edit text to the supplied callback.
 */
package de.ixviren.mobile.app.epg.lane

import app.ui.binding.EpgFavouritesHeaderBinding
import app.ui.util.getFormattedString
import de.ixviren.mobile.app.epg.EpgFavouritesHeaderItem
import de.ixviren.mobile.app.epg.TileItem
import de.renmezo.prirodor.R

internal data class HeaderViewHolder(private val binding: EpgFavouritesHeaderBinding) : LaneViewHolder(binding.root) {
    fun bind(epgLane: TileItem, onClick: () -> Unit) {
        // Only an EpgFavouritesHeaderItem is accepted here; any other item makes this cast throw.
        epgLane as EpgFavouritesHeaderItem
        binding.titleText.text = binding.titleText.getFormattedString(
            R.string.header_favourite_count_formatted,
            epgLane.count,
            epgLane.label
        )
        binding.bearbeitenText.setOnClickListener { onClick() }
    }
}
