/*
 * Sends each player error to every tracker in the set: errors from onError go to trackError, and
 * metadata errors from onWarning go to trackPlayerError.
 */
package player.errors

import app.model.MetadataPlayerError
import garriria.PlayerErrorListener
import player.error.NonInterruptingPlayerError

internal class CompositePlayerErrorTracker(
    private val trackers: Set<PlayerErrorTracker>,
) : PlayerErrorListener {

    override fun onError(playerError: NonInterruptingPlayerError) {
        trackers.forEach { it.trackError(playerError) }
    }

    override fun onWarning(playerError: MetadataPlayerError) {
        trackers.forEach {
            it.trackPlayerError(playerError)
        }
    }
}
