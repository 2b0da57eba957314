package app.player2

import app.connectivity.model.ConnectivityType
import app.orientation2.WindowState

/**
 * Listens to what the player's surroundings change while it plays: the network, the window's screen mode and the
 * device volume.
 */
interface PlayerListener {
    fun onConnectivityStateChanged(connectivityType: ConnectivityType)

    fun onFullscreenChanged(screenMode: WindowState.ScreenMode)

    fun onSystemVolumeChanged(volume: Int)
}
