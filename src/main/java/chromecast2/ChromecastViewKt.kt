/*
 * True while the view's current connection state is connecting or connected.
 */
package chromecast2

val ChromecastView.isConnectingOrConnected: Boolean
    get() {
        val connectionState = value.connectionState
        return connectionState.isConnected || connectionState.isConnecting
    }
