/*
 * Carries the settings for one ad load, decoded from JSON; no property has a default, so each key
 * must be present.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsLoadAdSourcePayloadAdLoad")
data class JsLoadAdSourcePayloadAdLoad(
    val adLoadName: String,
    val breakType: JsBreakType,
    val cutInStartTimeOffsets: List<Double>,
    val desiredAdCount: Double,
    val desiredBreakDuration: Double,
    val startTimeOffset: Double
)
