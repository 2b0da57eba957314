/*
 * Forwards the event name and payload unchanged to the wrapped PlayerSourceTracker.
 */
package app.tracking8

import tracking.PlayerSourceTracker

class PlayerSourceTrackerWrapper(private val playerSourceTracker: PlayerSourceTracker) {

    fun trackEvent(event: String, payload: String) {
        playerSourceTracker.trackEvent(event, payload)
    }
}
