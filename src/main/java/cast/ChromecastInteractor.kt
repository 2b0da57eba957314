package cast

import chromecast2.ChromecastView

/** The app's Chromecast interactor under this package's name; the type is [ChromecastView]. */
typealias ChromecastInteractor = ChromecastView

/** True while a cast device is connected. */
val ChromecastView.hasConnectedChromecastLiveDevice: Boolean
    get() = value.connectionState.isConnected

/** True while the app casts to a connected device. */
fun ChromecastView.isCasting(): Boolean = hasConnectedChromecastLiveDevice
