/*
 * Wraps a connectivity state and a coroutine scope behind a recover entry point that takes a
 * player error and a suspend recovery block.
 */
package app.player.control

import app.connectivity.ConnectivityState
import de.ixviren.omniplayer.error.PlayerError
import kotlinx.coroutines.CoroutineScope

class ConnectivityRecovery(
    private val connectivityState: ConnectivityState,
    private val scope: CoroutineScope
) {
    fun recover(error: PlayerError, recovery: suspend () -> Unit) {
        // No recovery is performed.
    }
}
