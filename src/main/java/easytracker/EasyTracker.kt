package easytracker

import app.analytics.AnalyticsEvent
import app.analytics.BaseScreenEvent
import app.easytracker2.EasyTrackerState
import easyevents.MediaEvent
import app.easytracker2.EasyTracker as EasyTrackerClient

/**
 * The app's side of the tracking engine: hands each event to the engine's [client] by its kind, screen
 * views as screens, media events with their JSON payload, every other event as an event.
 */
class EasyTracker(private val client: EasyTrackerClient) {

    @Suppress("DEPRECATION")
    val state: EasyTrackerState
        get() = client.getState()

    fun track(event: AnalyticsEvent) {
        when (event) {
            is BaseScreenEvent -> client.trackScreen(event.name, event.properties)
            is MediaEvent -> client.trackJsonMediaEvent(event.name, event.payload)
            else -> client.trackEvent(event.name, event.properties)
        }
    }
}
