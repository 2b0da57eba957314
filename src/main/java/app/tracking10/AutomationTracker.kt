/*
 * Logs tracking events as JSON, only in builds whose type reports internal: the event's name and
 * properties go into a map, which is serialized and written between fixed markers.
 */
package app.tracking10

import build.BuildType
import app.json.JsonHolder
import app.logging.delegateFor
import de.renmezo.tracking.event.BaseTrackingEvent

class AutomationTracker(private val appBuildType: BuildType) {
    private val logger by delegateFor("automation-tracking")
    fun track(event: BaseTrackingEvent) {
        if (appBuildType.isInternal()) {
            val simpleMapOfEvent = mapOf(
                "name" to event.getName(),
                "properties" to event.toProperties(),
            )
            // If serialization fails, the event is dropped and only the error is logged.
            JsonHolder.serialize(simpleMapOfEvent)
                .onSuccess { json ->
                    logger.logWarning { "|AUTOMATION-TRACKING>$json<AUTOMATION-TRACKING|" }
                }
                .onFailure { error ->
                    logger.logInfo(error) { "Failed to serialize automation tracking event" }
                }
        }
    }

    companion object
}
