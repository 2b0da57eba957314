package com.velririx.commons.network

import androidx.annotation.Keep

/**
 * The class of the network the device is connected through, as the tool-kit and the cast receiver are told it.
 */
@Keep
enum class NetworkConnectionClass {
    NOT_CONNECTED,
    NETWORK_CLASS_UNKNOWN,
    NETWORK_CLASS_ETHERNET,
    NETWORK_CLASS_WIFI,
    NETWORK_CLASS_5_G,
    NETWORK_CLASS_4_G,
    NETWORK_CLASS_3_G,
    NETWORK_CLASS_2_G,
}
