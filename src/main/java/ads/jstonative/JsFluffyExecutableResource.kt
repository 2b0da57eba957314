/*
 * Serializable record of three required strings, apiFramework, language and value; none has a
 * default, so decoding needs all three.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsFluffyExecutableResource")
data class JsFluffyExecutableResource (
    val apiFramework: String,
    val language: String,
    val value: String
)
