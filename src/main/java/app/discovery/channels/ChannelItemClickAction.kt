package app.discovery.channels

import app.catalog2.Channel2
import app.page.NavigationAction

/** A channel of the channel block was tapped: the page opens live TV on [channel]. */
data class ChannelItemClickAction(val channel: Channel2) : NavigationAction
