/*
 * Break positions, serialized as each entry's @SerialName string, so renaming a constant alone
 * leaves the wire format unchanged.
 */
package beldato

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.beldato.JsBreakType")
enum class JsBreakType(private val wireName: String) {
    @SerialName("midroll")
    Midroll("midroll"),

    @SerialName("postroll")
    Postroll("postroll"),

    @SerialName("preroll")
    Preroll("preroll")
}
