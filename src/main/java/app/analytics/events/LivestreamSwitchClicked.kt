/*
 * Records a switch between livestreams, with the target's ids, channel, position, the control that
 * was used and a favorite flag. Every value may be null.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

class LivestreamSwitchClicked(
    livestreamId: String?,
    mediaId: String?,
    channel: String?,
    channelId: String?,
    elementPosition: Int?,
    elementType: SwitchElementType?,
    isFavorite: Boolean?,
) : AnalyticsEvent("Livestream Switch Clicked") {

    /**
     * Lists the controls a switch can come from, and only the lowercase type string is sent.
     */
    enum class SwitchElementType(val type: String) {
        LOGO("logo"),
        EPG("epg"),
        CHANNEL_UP("channel_up"),
        CHANNEL_DOWN("channel_down"),
        VOICE_COMMAND("voice_command")
    }

    init {
        addProperty("livestreamId", livestreamId)
        addProperty("mediaId", mediaId)
        addProperty("channel", channel)
        addProperty("channelId", channelId)
        addProperty("elementPosition", elementPosition)
        // A null element type gives a null property.
        addProperty("elementType", elementType?.type)
        addProperty("isFavorite", isFavorite)
    }
}
