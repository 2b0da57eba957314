/*
 * Starts ad SDK initialization in the given scope only when the OMNI_PLAYER_ADS flag is on.
 */
package player.ads

import app.ads.AdSdkInitializer
import featuretoggles.FeatureFlag
import featureflags.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AdSdkStarter(
    private val adSdk: AdSdkInitializer,
    private val featureFlags: FeatureFlags,
    private val scope: CoroutineScope
) {

    fun startAdSdk() {
        if (featureFlags.isEnabled(FeatureFlag.OMNI_PLAYER_ADS)) {
            // The launch returns at once, so initialization runs asynchronously and callers cannot
            // rely on it having finished.
            scope.launch {
                adSdk.initializeAdSdk()
            }
        }
    }
}
