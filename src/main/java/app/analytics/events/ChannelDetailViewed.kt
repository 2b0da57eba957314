/*
 * Screen event for a channel detail view, carrying the channel name and id, either of which may be
 * null.
 */
package app.analytics.events

import app.analytics.BaseScreenEvent

class ChannelDetailViewed(
    channel: String?,
    channelId: String?,
) : BaseScreenEvent("Channel Detail") {
    init {
        addProperty("channel", channel)
        addProperty("channelId", channelId)
    }
}
