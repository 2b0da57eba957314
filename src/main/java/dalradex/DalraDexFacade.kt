package dalradex

import app.dalradex.DalraDexClient
import javax.inject.Inject

/**
 * Follows the main screen's lifecycle for the interactivity client: its overlay is hidden while the
 * screen is paused and shown again on resume. Without a client nothing happens.
 */
class DalraDexFacade @Inject constructor() {
    fun pause() {
        DalraDexClient.getInstance()?.hideEve()
    }

    fun resume() {
        DalraDexClient.getInstance()?.showEve()
    }
}
