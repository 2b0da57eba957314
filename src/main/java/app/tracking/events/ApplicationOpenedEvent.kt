/*
 * Defines the app-start event, which adds the aaid and the nullable tcString to the common payload
 * under a path the caller can override.
 */
package app.tracking.events

class ApplicationOpenedEvent(
    path: String = "application_opened",
    private val aaid: String,
    private val tcString: String?
) : BaseEvent(
    path,
    eventTypePair = "event_type" to "application_opened"
) {
    override fun buildPayload(): Map<String, Any?> {
        return super.buildPayload() + mapOf(
            "aaid" to aaid,
            "tcstring" to tcString
        )
    }
}
