/*
 * Decides whether Conviva tracking runs by combining two feature flags with a stored tracking
 * toggle.
 */
package app.cast.dialog

import app.config.FeatureFlags
import app.flags.FeatureFlag
import app.gate.TrackingToggle

internal class ConvivaTrackingGate(
    private val featureFlags: FeatureFlags,
    private val trackingEnabledStore: TrackingToggle.ToggleStore,
) {
    private fun isConvivaSamplingActivated() = featureFlags.isEnabled(FeatureFlag.CONVIVA_SAMPLING_ACTIVATED)
    private fun isConvivaForceEnabled() = featureFlags.isEnabled(FeatureFlag.FORCE_ENABLE_CONVIVA)
    private fun isTrackingEnabled() = trackingEnabledStore.get()
    /**
     * Because && binds tighter than ||, the force flag alone is enough. Otherwise, both the stored
     * toggle and the sampling flag must be on, and the store is read only when tracking is not
     * forced.
     */
    fun isConvivaTrackingEnabled() = isConvivaForceEnabled() ||
            isTrackingEnabled() && isConvivaSamplingActivated()
}
