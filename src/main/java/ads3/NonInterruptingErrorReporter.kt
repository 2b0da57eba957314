/*
 * Forwards non-interrupting player errors to the player error tracker, but only those whose source
 * is the ad SDK. Errors from any other source are dropped without logging.
 */
package ads3

import adsdk.AdSdkErrorSource
import player.error.NonInterruptingErrorListener
import player.error.NonInterruptingPlayerError
import garriria.PlayerErrorListener

internal class NonInterruptingErrorReporter(
    private val playerErrorTracker: PlayerErrorListener,
) : NonInterruptingErrorListener {
    override fun onNonInterruptingError(nonInterruptingPlayerError: NonInterruptingPlayerError) {
        if (nonInterruptingPlayerError.source == AdSdkErrorSource) {
            playerErrorTracker.onError(nonInterruptingPlayerError)
        }
    }
}
