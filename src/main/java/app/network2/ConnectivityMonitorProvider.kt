package app.network2

import app.di.Injectable
import netmonitor.NetworkMonitorFactory

@Injectable
interface ConnectivityMonitorProvider {
    /**
     * Supplies the factory that builds network monitors.
     */
    fun getMonitor(): NetworkMonitorFactory
}
