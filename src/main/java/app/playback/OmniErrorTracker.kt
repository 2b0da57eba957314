/*
 * Forwards every error a player reports to the given ErrorReporter. attachTo registers one lazily
 * created inner listener, shared by every player attached, whose onError passes the error straight
 * to the reporter.
 */
package app.playback

import app.model.Player2
import app.model.PlayerListener
import app.model.MetadataPlayerError

class OmniErrorTracker(private val errorReporter: ErrorReporter) {

    private val listener: ErrorTrackerListener by lazy {
        ErrorTrackerListener()
    }

    fun attachTo(omniPlayer: Player2) {
        omniPlayer.addPlayerListener(listener)
    }

    private inner class ErrorTrackerListener: PlayerListener {
        override fun onError(error: MetadataPlayerError) {
            errorReporter.onError(error)
        }
    }
}
