/*
 * Wraps a playback error so that it serializes as a JSON object with a single error key.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsPlaybackErrorPayload")
data class JsPlaybackErrorPayload(
    val error: JsPlaybackErrorPayloadError
)
