package featureflags

/**
 * What the app's code asks: is this flag on for the current tenant, build and user.
 */
interface FeatureFlags {
    fun isEnabled(flag: FeatureFlag): Boolean
}
