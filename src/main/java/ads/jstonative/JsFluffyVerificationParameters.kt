/*
 * Wraps one required string in a kotlinx-serializable data class, and decoding fails if value is
 * absent.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsFluffyVerificationParameters")
data class JsFluffyVerificationParameters (
    val value: String
)
