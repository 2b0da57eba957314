/*
 * Network connection categories sent in the serialized payload. @SerialName fixes each JSON value,
 * so CONNECTION_TYPE_NOT_CONNECTED encodes as "notConnected" and renaming a constant leaves the
 * wire format unchanged.
 */
package de.renmezo.pluggable.chromecast

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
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

    @SerialName("edge")
    CONNECTION_TYPE_EDGE,

    @SerialName("unknown")
    CONNECTION_TYPE_UNKNOWN,

    @SerialName("notConnected")
    CONNECTION_TYPE_NOT_CONNECTED
}
