/*
 * Decodes an object with required id and registry strings; decoding fails if either key is absent.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsFluffyUniversalAdID")
data class JsFluffyUniversalAdID(
    val id: String,
    val registry: String,
)
