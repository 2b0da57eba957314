/*
 * Decides whether the ads marking tag applies. It applies only when the feature flag is on and the
 * user session reports a free trial.
 */
package uihelpers

import app.session2.UserManager
import features.FeatureFlag
import flags.FeatureFlags

internal class AdsMarkingGate(
    private val featureFlags: FeatureFlags,
    private val userSessionManager: UserManager
) {
    /**
     * This is the exact negation of isAdsMarkingEnabled, and it rereads both conditions on each
     * access.
     */
    val isAdsMarkingDisabled: Boolean
        get() = !featureFlags.isEnabled(FeatureFlag.ENABLE_ADS_MARKING_TAG)
            || !userSessionManager.hasFreeTrial()
    val isAdsMarkingEnabled: Boolean
        get() = featureFlags.isEnabled(FeatureFlag.ENABLE_ADS_MARKING_TAG)
            && userSessionManager.hasFreeTrial()
}
