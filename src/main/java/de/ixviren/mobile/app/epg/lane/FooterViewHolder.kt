package de.ixviren.mobile.app.epg.lane

import app.ui.binding.EpgTeaserHeaderBinding

/** The teaser after the lanes that invites the user to add favourite channels: a tap on it hands on [bind]'s action. */
internal class FooterViewHolder(private val binding: EpgTeaserHeaderBinding) : LaneViewHolder(binding.root) {
    fun bind(onClick: () -> Unit) {
        binding.root.setOnClickListener { onClick() }
    }
}
