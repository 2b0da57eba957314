/*
 * Lists the overlay ad types, cutin and pause, with value repeating each serial name.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsOverlayAdType")
enum class JsOverlayAdType (val value: String) {
    @SerialName("cutin") Cutin("cutin"),
    @SerialName("pause") Pause("pause")
}
