package de.ixviren.mobile.app.epg.lane

import app.ui.binding.EpgSenderHeaderBinding

/** The spacer between the favourites and the other channels: its layout shows the same for every spacer. */
internal class EmptyLaneViewHolder(binding: EpgSenderHeaderBinding) : LaneViewHolder(binding.root) {
    fun bind() = Unit
}
