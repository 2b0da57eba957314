/*
 * Wraps one required error object, so JSON without an error field fails to decode.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsErrorPayload")
data class JsErrorPayload(
    val error: JsErrorPayloadError
)
