/*
 * Receiver for player errors, with one callback for non-interrupting errors and one for metadata
 * errors.
 */
package player.errors

import app.model.MetadataPlayerError
import player.error.NonInterruptingPlayerError

interface PlayerErrorTracker {
    fun trackError(playerError: NonInterruptingPlayerError)

    fun trackPlayerError(playerError: MetadataPlayerError)
}
