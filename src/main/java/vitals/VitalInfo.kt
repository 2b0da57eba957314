/*
 * Summary statistics of samples. EMPTY has zero samples and inverted bounds that any finite sample
 * lies between.
 */
package vitals

data class VitalInfo(
    val sampleCount: Int,
    val minValue: Double,
    val maxValue: Double,
    val meanValue: Double
) {
    companion object {
        val EMPTY = VitalInfo(
            sampleCount = 0,
            minValue = Double.MAX_VALUE,
            maxValue = -Double.MAX_VALUE,
            meanValue = 0.0
        )
    }
}
