package featureflags

/**
 * Which flags a platform, tenant and build type turns on, and where each flag's value comes from.
 */
interface FeatureFlagBehavior {
    fun isEnabled(flag: FeatureFlag): Boolean

    fun valueFor(flag: FeatureFlag): FlagValue
}
