/*
 * Holds a playback error's message, name and optional stack; stack defaults to null, so the JSON
 * may leave it out.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsPlaybackErrorPayloadError")
data class JsPlaybackErrorPayloadError(
    val message: String,
    val name: String,
    val stack: String? = null
)
