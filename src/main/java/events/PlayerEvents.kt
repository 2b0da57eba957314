package events

import logging.Logger

/** The events of the player's download, each reported to the app log when it happens. */
object PlayerEvents {
    fun downloadSucceeded() = PlayerEvent("Player download succeeded")

    fun downloadFailed() = PlayerEvent("Player download failed")

    class PlayerEvent(private val name: String) {
        fun report() = Logger.tag("PlayerEvents").log(name)
    }
}
