/*
 * Serializable playback-pause message whose only field is its source, a JsPauseEventSource value.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsPlaybackPausePayload")
data class JsPlaybackPausePayload(val source: JsPauseEventSource)
