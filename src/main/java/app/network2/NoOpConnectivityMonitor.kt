package app.network2

import netmonitor.NetworkMonitor

/**
 * Used when we don't have Normal Permission [Manifest.permission.ACCESS_NETWORK_STATE]
 */
class NoOpConnectivityMonitor : NetworkMonitor {

    override fun onDestroy() {
        // no-op
    }

    override fun stop() {
        // no-op
    }

    /**
     * Never notifies its listener.
     */
    override fun start() {
        // no-op
    }
}
