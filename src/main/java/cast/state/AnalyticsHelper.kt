package cast.state

import de.renmezo.oasisplayer.cast.OasisCastConnectionState

/**
 * Tells if a cast device is available or not
 */
internal fun ActionBarAnalytics.areDevicesAvailable(): Boolean = this.state.connectionState != OasisCastConnectionState.NoDeviceAvailable
