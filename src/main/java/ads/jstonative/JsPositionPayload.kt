/*
 * Serializable message holding one playback position as a Double, with no unit fixed.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsPositionPayload")
data class JsPositionPayload(val position: Double)
