// Stand-in for the image library's connectivity monitor (com.bumptech.glide.manager.ConnectivityMonitor) under the
// renamed package/members netmonitor.NetworkMonitor (start/stop), which can't be had under that name: the real
// library's lifecycle calls hand on to start/stop; onDestroy is the library's own.
package netmonitor

import com.bumptech.glide.manager.ConnectivityMonitor

interface NetworkMonitor : ConnectivityMonitor {

    fun start()

    fun stop()

    override fun onStart() = start()

    override fun onStop() = stop()

    /** The real library's connectivity listener (onConnectivityChanged). */
    fun interface Listener : ConnectivityMonitor.ConnectivityListener
}
