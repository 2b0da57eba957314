package featureflags

/**
 * The app's [FeatureFlags], made from local, remote and behaviour values ([DefaultFeatureFlags]).
 */
interface FeatureFlagRepository : FeatureFlags
