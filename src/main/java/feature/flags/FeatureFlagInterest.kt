package feature.flags

/**
 * Declares explicit interest in feature flags.
 */
interface FeatureFlagInterest
{
    /**
     * Marks the feature flags the implementer is interested in.
     * @param interestedFeatureFlags List of feature flag names the implementer is interested in.
     */
    fun setInterestedFeatureFlags(interestedFeatureFlags: List<String>)
}
