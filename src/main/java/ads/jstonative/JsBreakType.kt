/*
 * Lists the three ad-break positions, each serialized under the lowercase name that value also
 * stores.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsBreakType")
enum class JsBreakType(val value: String) {
  @SerialName("midroll") Midroll("midroll"),
  @SerialName("postroll") Postroll("postroll"),
  @SerialName("preroll") Preroll("preroll")
}
