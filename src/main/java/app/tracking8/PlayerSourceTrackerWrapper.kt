package app.tracking8

import playertracking.PlayerSourceTracker

/**
 * Passes the event name and payload unchanged to PlayerSourceTracker.track.
 */
class PlayerSourceTrackerWrapper(private val playerSourceTracker: PlayerSourceTracker) {

    fun trackEvent(event: String, payload: String) {
        playerSourceTracker.track(event, payload)
    }
}
