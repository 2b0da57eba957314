package cast.state

import chromecast2.ConnectionState as OasisCastConnectionState

/**
 * Tells if a cast device is available or not
 */
internal fun ActionBarAnalytics.areDevicesAvailable(): Boolean = this.state.connectionState != OasisCastConnectionState.NoDeviceAvailable
