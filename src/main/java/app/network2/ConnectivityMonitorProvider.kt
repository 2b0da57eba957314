/*
 * Declares a single @Injectable accessor that supplies the NetworkMonitorFactory.
 */
package app.network2

import injection.Injectable
import netmonitor.NetworkMonitorFactory

@Injectable
interface ConnectivityMonitorProvider {
    fun getMonitor(): NetworkMonitorFactory
}
