package app.tracking2

import app.connectivity.model.ConnectivityType
import app.connectivity.model.ConnectivityType.*

/**
 * Returns the name for the connectivity backing this [ConnectivityType] used for tracking
 * purposes.
 */
val ConnectivityType.trackingName: String
    get() = when (this) {
        // Offline, unspecified and unknown mobile all collapse into the same "not set" tracking
        // value.
        Offline, Unspecified, MobileUnknown -> "not set"
        Wifi -> "WiFi"
        Ethernet -> "Ethernet"
        MobileE -> "E"
        Mobile3G -> "3G"
        MobileLTE -> "LTE"
        Mobile5G -> "5G"
    }
