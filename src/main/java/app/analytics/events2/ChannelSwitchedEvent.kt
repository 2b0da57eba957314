/*
 * Describes a channel switch as a tracking event named "Channel Switched", whose toProperties
 * merges the source channel, target channel and optional playback session id into the inherited
 * properties map.
 */
package app.analytics.events2

import app.core2.filterNullValues
import de.renmezo.tracking.event.BaseTrackingEvent

@Deprecated(message = "use ChannelSwitchEvent")
data class ChannelSwitchedEvent(
    private val channelFrom: String,
    private val channelTo: String,
    private val playbackSessionId: String?
) : BaseTrackingEvent() {
    override fun getName() = "Channel Switched"
    override fun toProperties(): Map<String, Any> {
        // The map literal mixes non-null channels with the nullable session id, so it passes
        // through filterNullValues before being merged into properties.
        properties.putAll(
            mapOf(
                "channel_from" to channelFrom,
                "channel_to" to channelTo,
                "playback_session_id" to playbackSessionId
            ).filterNullValues()
        )
        return properties
    }
}
