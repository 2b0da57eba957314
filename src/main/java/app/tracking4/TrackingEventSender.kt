/*
 * Wraps an event name and payload string in a MediaTrackingEvent and hands it to the legacy
 * tracker's media event call.
 */
package app.tracking4

import app.tracking10.LegacyTracker
import de.renmezo.tracking.event.MediaTrackingEvent
import tracking.PlayerSourceTracker

internal class TrackingEventSender(private val eventTracker: LegacyTracker) : PlayerSourceTracker {
  override fun trackEvent(event: String, payload: String) {
    eventTracker.trackMediaEvent(MediaTrackingEvent(event, payload))
  }
}
