/*
 * Holds one app configuration as plain values. Every property is optional and defaults to null,
 * and equality, hash and text form cover all four.
 */
package config.model

class AppConfigImpl(
    override val updateNotice: UpdateNotice? = null,
    override val performanceMetricsConfigs: Map<String, Int>? = null,
    override val playerRemoteConfig: PlayerRemoteConfig? = null,
    override val featureFlagTracking: List<String>? = null,
) : AppConfig {
    /**
     * Two instances are equal only when each of the four properties compares equal with its own
     * equals, so two null properties count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppConfigImpl) return false

        if (updateNotice != other.updateNotice) return false
        if (performanceMetricsConfigs != other.performanceMetricsConfigs) return false
        if (playerRemoteConfig != other.playerRemoteConfig) return false
        if (featureFlagTracking != other.featureFlagTracking) return false

        return true
    }

    /**
     * Combines the property hashes with a multiplier of 31, in the same order equals checks them.
     * A null property contributes 0 through Kotlin's nullable hashCode, so an all-null config
     * hashes to 0.
     */
    override fun hashCode(): Int {
        var result = updateNotice.hashCode()
        result = 31 * result + performanceMetricsConfigs.hashCode()
        result = 31 * result + playerRemoteConfig.hashCode()
        result = 31 * result + featureFlagTracking.hashCode()
        return result
    }

    override fun toString(): String =
        "EmptyConfigOptions(" +
            "updateNotice=$updateNotice, " +
            "performanceMetricsConfigs=$performanceMetricsConfigs, " +
            "playerRemoteConfig=$playerRemoteConfig, " +
            "featureFlagTracking=$featureFlagTracking)"
}
