/*
 * Tracks a click on a livestream reminder, writing channel, program and start time into the
 * properties map; all three are non-null, so no filtering step is needed.
 */
package app.analytics.events2

import de.renmezo.tracking.event.BaseTrackingEvent

data class ReminderEvent(
    private val channel: String,
    private val program: String,
    private val startDatetime: String
) : BaseTrackingEvent() {

    override fun getName() = "Livestream Reminder Click"
    override fun toProperties(): Map<String, Any> {
        properties.putAll(
            mapOf(
                "start_datetime" to startDatetime,
                "channel" to channel,
                "program" to program
            )
        )
        return properties
    }

}
