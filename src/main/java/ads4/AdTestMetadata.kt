/*
 * Holds ad-test settings: whether testing is enabled, plus optional break details that give the
 * break position, cut-in offsets, target ad count, duration and start offset, with optional URL
 * overrides and feature flags.
 */
package ads4

data class AdTestMetadata(
    val enabled: Boolean,
    val adBreak: AdBreakMetadata?
) {

    data class AdBreakMetadata(
        val adServerOverrideUrl: String? = null,
        val overlayAdOverrideUrl: String? = null,
        val breakType: AdBreakPosition,
        val cutInStartTimeOffsets: List<Double>,
        val featureFlags: FeatureFlags? = null,
        val desiredAdCount: Double,
        val desiredBreakDuration: Double,
        val startTimeOffset: Double,
        val creativeId: String? = null,
        val showroom: String? = null
    )

    /**
     * Every flag is nullable and defaults to null, so an unset flag stays distinct from false.
     */
    data class FeatureFlags(
        val advertisementQualityAssurance: Boolean? = null,
        val qualityAssurancePreset: AdTestScenario? = null,
        val enablePauseAd: Boolean? = null,
        val enableServerSideUnwrapping: Boolean? = null,
    )

}
