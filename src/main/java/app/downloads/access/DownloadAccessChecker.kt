/*
 * Chooses the download mode from the downloads feature flag and the user's session state, checking
 * conditions in a fixed priority order.
 */
package app.downloads.access

import app.config.FeatureFlags
import app.download.DownloadMode
import app.download.DownloadModeProvider
import app.features.FeatureFlag
import app.session2.UserManager as UserSessionManager

class DownloadAccessChecker(
    private val userSessionManager: UserSessionManager,
    private val featureFlags: FeatureFlags,
) : DownloadModeProvider {

    override fun get(): DownloadMode {
        if (!featureFlags.isEnabled(FeatureFlag.DOWNLOADS)) {
            return DownloadMode.StreamingDownloadMode
        }

        // The free trial is checked before VIP status, so a trial user gets offline mode even if
        // also VIP.
        if (userSessionManager.hasFreeTrial()) {
            return DownloadMode.OfflineDownloadMode
        }

        // A null registeredState or null isVip falls through to streaming mode.
        val vip = userSessionManager.registeredState?.isVip
        if (vip == true) {
            return DownloadMode.StandardDownloadMode
        }

        return DownloadMode.StreamingDownloadMode
    }
}
