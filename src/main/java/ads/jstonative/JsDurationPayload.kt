/*
 * Serializable message holding one duration as a Double; no unit is fixed.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsDurationPayload")
data class JsDurationPayload(val duration: Double)
