package cast.state

import androidx.mediarouter.app.MediaRouteButton
import de.renmezo.oasisplayer.cast.OasisCastConnectionState
import de.renmezo.oasisplayer.cast.OasisCastState

/**
 * Controller that always reports that no cast device is available
 */
internal class NoDeviceCastController: ActionBarAnalytics {

    /**
     * This state is fixed, so areDevicesAvailable() is always false for this controller.
     */
    override val state = OasisCastState(connectionState = OasisCastConnectionState.NoDeviceAvailable)

    override fun attachRouteButton(mediaRouteButton: MediaRouteButton) { }
}
