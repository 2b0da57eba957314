/*
 * Tracks toggling a reminder: the event name follows isReminderSet, and the title, channel, start
 * time and screen name are added under their property keys.
 */
package app.analytics.events2

import de.renmezo.tracking.event.BaseTrackingEvent

class ReminderToggleEvent(
    private val title: String,
    private val channelName: String,
    private val startTime: String,
    private val screenName: String,
    private val isReminderSet: Boolean
) : BaseTrackingEvent() {
    /**
     * A true isReminderSet yields "Reminder Set" and false yields "Reminder Unset"; the flag
     * itself is not sent as a property.
     */
    override fun getName() = if (isReminderSet) "Reminder Set" else "Reminder Unset"

    override fun toProperties(): Map<String, Any> {
        addPropertyIfExists(title, "asset_title")
        addPropertyIfExists(channelName, "channel_name")
        addPropertyIfExists(startTime, "start_time")
        addPropertyIfExists(screenName, "screen_name")
        return properties
    }
}
