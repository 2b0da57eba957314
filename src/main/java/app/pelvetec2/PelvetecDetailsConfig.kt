package app.pelvetec2

import de.renmezo.pluggable.core.cover.ChannelCover

/**
 * A channel's details page (ChannelPageMapper.toPage): the tabs it offers and the channel's cover
 * that its header shows.
 */
data class PelvetecDetailsConfig(
    val tabs: List<PelvetecTab>,
    val channelDetails: ChannelCover,
)
