package epg

import de.ixviren.mobile.ui.epg.R

/**
 * Picks which guide channel list is shown and how favourites are narrowed by category.
 */
enum class ChannelFilter(override val labelId: () -> Int) : LabelProvider {

    ALL(labelId = ::allChannelsLabel),
    PUBLIC(labelId = ::publicChannelsLabel),
    SPORTS(labelId = ::sportsChannelsLabel);

}

// Top-level, not in a companion: the entries take references to these while the enum is being initialised, before a
// companion object would exist.
private fun allChannelsLabel() = R.string.epg_all_channels_label

private fun publicChannelsLabel() = R.string.epg_public_channels_label

private fun sportsChannelsLabel() = R.string.epg_sport_channels_label
