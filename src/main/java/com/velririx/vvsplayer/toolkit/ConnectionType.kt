/*
 * Lists the connection kinds, each serialized by kotlinx.serialization under its @SerialName
 * string, such as "5g", instead of its constant name.
 */
package com.velririx.vvsplayer.toolkit

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class ConnectionType {
    @SerialName("ethernet")
    CONNECTION_TYPE_ETHERNET,

    @SerialName("wifi")
    CONNECTION_TYPE_WIFI,

    @SerialName("5g")
    CONNECTION_TYPE_5G,

    @SerialName("4g")
    CONNECTION_TYPE_4G,

    @SerialName("3g")
    CONNECTION_TYPE_3G,

    /**
     * ContentResource maps 2G network classes to this value.
     */
    @SerialName("edge")
    CONNECTION_TYPE_EDGE,

    @SerialName("unknown")
    CONNECTION_TYPE_UNKNOWN,

    @SerialName("notConnected")
    CONNECTION_TYPE_NOT_CONNECTED,
}
