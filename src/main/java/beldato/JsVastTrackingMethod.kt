/*
 * Names two VAST tracking methods; each serializes as, and stores in value, its lowercase name:
 * image or xhr.
 */
package beldato

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.beldato.JsVastTrackingMethod")
public enum class JsVastTrackingMethod(public val value: String) {
    @SerialName("image") Image("image"),
    @SerialName("xhr") Xhr("xhr")
}
