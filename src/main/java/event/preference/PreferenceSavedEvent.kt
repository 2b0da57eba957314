/*
 * Tracking event for saved preferences, named "Preference saved", whose properties add the
 * preference list, category and count to the base event's properties.
 */
package event.preference

import de.renmezo.tracking.event.BaseTrackingEvent

data class PreferenceSavedEvent(
    private val preferences: List<String>,
    private val preferenceCategory: String = "sports/vod/live",
    private val preferenceCount: Int
) : BaseTrackingEvent() {

    private val description = "Preference saved"

    override fun getName(): String = description

    override fun toProperties(): Map<String, Any> {
        val properties = properties

        // putAll overwrites any base property that already uses one of these keys.
        properties.putAll(
            mapOf(
                "preference" to preferences,
                "preference_category" to preferenceCategory,
                "preference_count" to preferenceCount
            )
        )

        return properties
    }

    companion object
}
