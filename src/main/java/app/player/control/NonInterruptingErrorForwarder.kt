/*
 * Passes non-interrupting player errors on to a player error listener, but only those raised by
 * one source.
 */
package app.player.control

import app.model.OmniPlayerErrorSource
import player.error.NonInterruptingErrorListener
import player.error.NonInterruptingPlayerError
import garriria.PlayerErrorListener

class NonInterruptingErrorForwarder(
    private val playerErrorTracker: PlayerErrorListener
) : NonInterruptingErrorListener {
    override fun onNonInterruptingError(nonInterruptingPlayerError: NonInterruptingPlayerError) {
        // Compares against the OmniPlayerErrorSource value; errors from any other source are
        // dropped without notice.
        if (nonInterruptingPlayerError.source == OmniPlayerErrorSource) {
            playerErrorTracker.onError(nonInterruptingPlayerError)
        }
    }
}
