/*
 * Logs every PipEvent under the "PiP" tag, then maps it to an ActionHappenedEvent for the tracker.
 */
package app.pip

import app.tracking.events.ActionHappenedEvent
import app.tracking.events.EventTracker
import logging.Logger

object PipAnalytics {
    fun track(pipTrackingEvent: PipEvent, eventCollector: EventTracker?) {
        Logger.tag("PiP").log(pipTrackingEvent.toString())

        val trackingEvent = when (pipTrackingEvent) {
            is PipEvent.PipPlayerEntered -> ActionHappenedEvent(pipTrackingEvent.name, mapOf("trigger" to pipTrackingEvent.trigger.id))
            PipEvent.PipPlayerExit -> ActionHappenedEvent("pip_player_exit", emptyMap())
        }

        // With a null tracker the event is only logged, not tracked.
        eventCollector?.track(trackingEvent)
    }
}
