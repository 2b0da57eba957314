/*
 * Serializable immutable value describing one ad load within a break, with every number typed as
 * Double.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.omni.ads.client.internal.jstonative.JsAdQuartilePayloadAdLoad")
data class JsAdQuartilePayloadAdLoad(
    val adLoadName: String,
    val breakType: JsBreakType,
    val cutInStartTimeOffsets: List<Double>,
    val desiredAdCount: Double,
    val desiredBreakDuration: Double,
    val startTimeOffset: Double
)
