package de.ixviren.mobile.app.epg

import de.ixviren.mobile.app.epg.channeltab.EpgChannelTab

/** The selected channel of the guide: its list position, id, tracking name and channel tab. */
internal data class ChannelSelection(
    val channelPosition: Int,
    val channelId: String?,
    val channelName: String?,
    val selectedTab: EpgChannelTab?,
)
