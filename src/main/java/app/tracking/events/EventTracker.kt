/*
 * Sends tracking events to the event collector API. Each track call launches a coroutine in the
 * given scope. The coroutine injects the tracker's shared dependencies into the event, builds its
 * payload, drops null values and sends the result under the event's path. Failures are reported as
 * non-fatal errors and are not rethrown.
 */
package app.tracking.events

import app.core2.ApplicationProperties
import app.nonfatal.ErrorReportRegistry
import app.session.SessionIdProvider
import app.tracking.module.InstallationIdentity
import de.ixviren.logger.untaggedLogger
import de.renmezo.tracking.eventcollector.EventCollectorApi
import device2.DevicePlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

@Deprecated("Needs to be moved to tracking:eventcollector and decoupled from core and legacy")
class EventTracker(
    private val trackerApi: EventCollectorApi,
    private val sessionIdProvider: SessionIdProvider,
    private val applicationProperties: ApplicationProperties,
    private val sessionIdsProducer: InstallationIdentity,
    private val platform: DevicePlatform,
    private val scope: CoroutineScope
) {
    private var screenViewCounter = AtomicInteger(0)
    private val logger by untaggedLogger()

    private fun applyCommonFields(event: BaseEvent) {
        event.sessionIdProvider = sessionIdProvider
        event.applicationProperties = applicationProperties
        event.sessionIdsProducer = sessionIdsProducer
        // Reads the screen-view count when the coroutine runs, not when track is called, so after
        // two trackScreenViewed calls it is 2.
        event.sequenceNumber = screenViewCounter.get()
        event.platform = platform
    }

    fun trackApplicationBackground() {
        logger.w { "applicationBackground" }
    }

    fun trackScreenViewed() {
        val index = screenViewCounter.incrementAndGet()
        logger.w { "trackScreenViewedIndex index : $index" }
    }

    fun track(event: BaseEvent) {
        scope.launch {
            try {
                applyCommonFields(event)
                // Removing null values here is what makes the cast to a map with non-null values
                // below hold.
                val payload = event.buildPayload().filterValues { it != null }
                @Suppress("UNCHECKED_CAST")
                trackerApi.send(
                    event.path,
                    payload as Map<String, Any>
                )
                logger.w { "Event Collector: event reported successfully ${event.eventType}, Event.Body => $payload" }
            } catch (t: Throwable) {
                // Any failure, including one from buildPayload, is wrapped and reported instead of
                // propagating out of the coroutine.
                ErrorReportRegistry.report(EventTrackingException(t))
            }
        }
    }
}
