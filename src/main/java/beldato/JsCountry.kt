/*
 * Lists the three supported countries; each entry serializes as, and stores in value, its
 * uppercase two-letter code.
 */
package beldato

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.beldato.JsCountry")
public enum class JsCountry(public val value: String) {
    @SerialName("AT") At("AT"),
    @SerialName("CH") Ch("CH"),
    @SerialName("DE") De("DE")
}
