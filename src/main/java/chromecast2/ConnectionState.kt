/*
 * Cast connection states as singletons; each flag is an equality check, so only Connected sets
 * isConnected and only Connecting sets isConnecting.
 */
package chromecast2

sealed class ConnectionState {

    data object InitialState : ConnectionState()
    data object NoDeviceAvailable : ConnectionState()
    data object NotConnected : ConnectionState()
    data object Connecting : ConnectionState()
    data object Connected : ConnectionState()

    val isConnected: Boolean
        get() = this == Connected

    val isConnecting: Boolean
        get() = this == Connecting
}
