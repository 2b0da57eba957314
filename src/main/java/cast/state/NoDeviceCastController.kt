package cast.state

import androidx.mediarouter.app.MediaRouteButton
import chromecast2.ConnectionState as OasisCastConnectionState
import chromecast2.ChromecastState as OasisCastState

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
