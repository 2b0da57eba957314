// Stand-in for the image library's connectivity monitor factory (com.bumptech.glide.manager.ConnectivityMonitorFactory)
// under the renamed package/member netmonitor.NetworkMonitorFactory.createMonitor, which can't be had under that
// name: the real library's build() hands on to createMonitor.
package netmonitor

import android.content.Context
import com.bumptech.glide.manager.ConnectivityMonitor
import com.bumptech.glide.manager.ConnectivityMonitorFactory

interface NetworkMonitorFactory : ConnectivityMonitorFactory {

    fun createMonitor(context: Context, listener: NetworkMonitor.Listener): NetworkMonitor

    override fun build(context: Context, listener: ConnectivityMonitor.ConnectivityListener): ConnectivityMonitor =
        createMonitor(context, listener as? NetworkMonitor.Listener ?: NetworkMonitor.Listener(listener::onConnectivityChanged))
}
