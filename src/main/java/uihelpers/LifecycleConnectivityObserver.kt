/*
 * Ties connectivity listening to a lifecycle owner. It registers on start and unregisters on stop,
 * logging each step, so listening lasts only while the owner is started.
 */
package uihelpers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import logging.Logger as AppLog
import app.connectivity.ConnectivityObservable

class LifecycleConnectivityObserver(
    private val connectivityObservable: ConnectivityObservable
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        AppLog.instance.info("Start listening for connectivity state changes.")

        // An IllegalArgumentException from register is logged and swallowed, so onStart still
        // completes.
        try {
            connectivityObservable.register()
        } catch (iae: IllegalArgumentException) {
            AppLog.instance.error(iae)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        AppLog.instance.info("Stop listening for connectivity state changes.")

        // Unlike register, nothing is caught here, so errors propagate to the lifecycle dispatch.
        connectivityObservable.unregister()
    }
}
