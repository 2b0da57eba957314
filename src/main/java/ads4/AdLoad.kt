/*
 * Groups the required ad load settings, including break type, offsets and desired ad counts.
 */
package ads4

data class AdLoad(
    val adLoadName: String,
    val breakType: AdBreakPosition,
    val cutInStartTimeOffsets: List<Double>,
    val desiredAdCount: Double,
    val desiredBreakDuration: Double,
    val startTimeOffset: Double,
)
