/*
 * Function object that forwards each ConnectivityType it is invoked with to the listener's
 * onConnectivityStateChanged, so the listener can be passed where a (ConnectivityType) -> Unit
 * callback is expected.
 */
package app.player2

import app.connectivity.model.ConnectivityType

private class ConnectivityChangeReference(private val receiver: PlayerListener) :
    Function1<ConnectivityType, Unit> {
    override fun invoke(connectivityType: ConnectivityType) =
        receiver.onConnectivityStateChanged(connectivityType)
}
