/*
 * Serializable volume-change record pairing a mute flag with a Double volume level.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsVolumeChangedPayload")
data class JsVolumeChangedPayload (
    val isMuted: Boolean,
    val volume: Double
)
