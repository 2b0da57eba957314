/*
 * Creates a real ConnectivityMonitor only when the app holds ACCESS_NETWORK_STATE. Without it, the
 * factory logs a warning and returns a monitor whose methods do nothing.
 */
package app.network2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.connectivity.ConnectivityState
import logging.Logger
import netmonitor.NetworkMonitor
import netmonitor.NetworkMonitorFactory

class ConnectivityMonitorFactory(private val connectivityState: ConnectivityState) : NetworkMonitorFactory {

    override fun createMonitor(
        context: Context,
        listener: NetworkMonitor.Listener
    ): NetworkMonitor {
        // The permission is checked each time a monitor is created, not just once.
        return if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            ConnectivityMonitor(connectivityState, listener)
        } else {
            Logger.instance.warn("We doesn't have normal permission ${Manifest.permission.ACCESS_NETWORK_STATE}")
            NoOpConnectivityMonitor()
        }
    }
}
