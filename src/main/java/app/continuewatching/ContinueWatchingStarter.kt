package app.continuewatching

import util.AdSessionEventListener

/**
 * The continue-watching sync, started with the app's services. It keeps running for the life of the
 * app, so stopping it does nothing.
 */
interface ContinueWatchingStarter : AdSessionEventListener {
    override fun stop() = Unit
}
