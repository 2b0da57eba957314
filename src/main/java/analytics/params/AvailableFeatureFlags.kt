package analytics.params

import featureflags.FeatureFlag

/**
 * Every flag the app knows, in the order given.
 */
class AvailableFeatureFlags(private val flags: List<FeatureFlag>) {
    fun all(): List<FeatureFlag> = flags
}
