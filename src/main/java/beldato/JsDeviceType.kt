/*
 * Lists five device types; serialized form comes from each entry's SerialName string, while the
 * private value repeats that text without being used by serialization.
 */
package beldato

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class JsDeviceType(private val value: String) {
    @SerialName("connectedtv") Connectedtv("connectedtv"),
    @SerialName("pc") PC("pc"),
    @SerialName("phone") Phone("phone"),
    @SerialName("settopbox") Settopbox("settopbox"),
    @SerialName("tablet") Tablet("tablet");
}
