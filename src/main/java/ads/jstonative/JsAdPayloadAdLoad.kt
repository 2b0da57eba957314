/*
 * Describes one ad load decoded via kotlinx.serialization: its name, break type, start and cut-in
 * offsets, and the desired ad count and break duration.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsAdPayloadAdLoad")
data class JsAdPayloadAdLoad(
    val adLoadName: String,
    val breakType: JsBreakType,
    val cutInStartTimeOffsets: List<Double>,
    val desiredAdCount: Double,
    val desiredBreakDuration: Double,
    val startTimeOffset: Double,
)
