/*
 * Contract for reporting metadata warnings apart from non-interrupting player errors.
 */
package garriria

import app.model.MetadataPlayerError
import player.error.NonInterruptingPlayerError

interface PlayerErrorListener {
    fun onWarning(playerError: MetadataPlayerError)
    fun onError(playerError: NonInterruptingPlayerError)
}
