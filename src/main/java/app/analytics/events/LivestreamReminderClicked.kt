/*
 * Records a click on a livestream reminder, carrying the livestream id, the channel name and id,
 * and the asset title, all of which may be null.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

class LivestreamReminderClicked(
    livestreamId: String?,
    channel: String?,
    channelId: String?,
    assetTitle: String?,
) : AnalyticsEvent(
    name = "Livestream Reminder Clicked",
) {
    init {
        addProperty("livestreamId", livestreamId)
        addProperty("channel", channel)
        addProperty("channelId", channelId)
        addProperty("assetTitle", assetTitle)
    }
}
