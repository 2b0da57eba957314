/*
 * Maps each player error, of either kind, to an ErrorEvent with the matching ErrorEventMapper
 * method and sends it to the unified event tracker.
 */
package player.errors

import tracking.EventTracker
import player.error.NonInterruptingPlayerError
import app.model.MetadataPlayerError

class ErrorTrackerForwarder(
    private val unifiedTracker: EventTracker,
    private val errorEventMapper: ErrorEventMapper,
) : PlayerErrorTracker {

    override fun trackError(playerError: NonInterruptingPlayerError) {
        unifiedTracker.track(errorEventMapper.mapNotInterruptedError(playerError))
    }

    override fun trackPlayerError(playerError: MetadataPlayerError) {
        unifiedTracker.track(errorEventMapper.mapPlayerError(playerError))
    }
}
