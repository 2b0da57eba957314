/*
 * NetworkMonitor that reports online/offline changes from ConnectivityState to its listener on the
 * Android main thread. start seeds connected from the current state and then subscribes; stop
 * disposes the subscription and resets it, so a later start can subscribe again.
 */
package app.network2

import app.connectivity.ConnectivityState
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import netmonitor.NetworkMonitor

class ConnectivityMonitor(
    private val connectivityState: ConnectivityState,
    private val listener: NetworkMonitor.Listener
) : NetworkMonitor {

    private var subscription = Disposables.disposed()

    private var connected = false

    override fun onDestroy() {
        // no-op
    }

    override fun stop() {
        subscription.dispose()
        subscription = Disposables.disposed()
    }

    override fun start() {
        // A live subscription means the monitor has already started, so a repeated start does
        // nothing.
        if (!subscription.isDisposed) return
        // Seeding here means a first emission that equals the current state is not sent to the
        // listener.
        connected = connectivityState.currentType.isOnline
        subscription = connectivityState.observe()
            .map { it.isOnline }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ online ->
                val changed = connected != online
                connected = online
                if (changed) {
                    listener.onConnectivityChanged(online)
                }
            }, { Logger.instance.error(it, "Failed to observe Connectivity State Changes") })
    }
}
