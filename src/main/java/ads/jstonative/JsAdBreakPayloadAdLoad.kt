/*
 * Holds one ad load's break settings as a kotlinx-serializable value; every count, duration and
 * offset is a Double.
 */
package ads.jstonative

import kotlinx.serialization.Serializable

@Serializable
data class JsAdBreakPayloadAdLoad(
    val adLoadName: String,
    val breakType: JsBreakType,
    val cutInStartTimeOffsets: List<Double>,
    val desiredAdCount: Double,
    val desiredBreakDuration: Double,
    val startTimeOffset: Double
)
