/*
 * Serializable record of an ad load that went unfilled, carrying its break type, timing offsets
 * and the ad count and duration it asked for.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsAdUnfilledPayloadAdLoad")
data class JsAdUnfilledPayloadAdLoad(
    val adLoadName: String,
    val breakType: JsBreakType,
    val cutInStartTimeOffsets: List<Double>,
    val desiredAdCount: Double,
    val desiredBreakDuration: Double,
    val startTimeOffset: Double
)
