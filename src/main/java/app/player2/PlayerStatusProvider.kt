/*
 * Implements n_2 from session state, the stored tracking toggle and feature flags. The private
 * getters re-read the flags and the toggle on every call, so changes take effect without
 * rebuilding this object.
 */
package app.player2

import app.gate.TrackingToggle.ToggleStore
import app.session2.StringProvider
import app.session2.UserManager
import com.velririx.vvsplayer.player_api.n_2
import com.velririx.vvsplayer.player_api.o_2
import features.FeatureFlags
import flags.FeatureFlag

internal class PlayerStatusProvider(
    private val sessionManager: UserManager,
    private val userIdProvider: StringProvider,
    private val trackingEnabledStore: ToggleStore,
    private val featureFlags: FeatureFlags,
    private val isPlaybackMonitoringEnabled: Boolean,
) : n_2 {

    private val isConvivaSamplingEnabled: Boolean
        get() = featureFlags.isEnabled(FeatureFlag.CONVIVA_SAMPLING_ACTIVATED)

    private val isForceEnableConviva: Boolean
        get() = featureFlags.isEnabled(FeatureFlag.FORCE_ENABLE_CONVIVA)

    private val isTrackingEnabled: Boolean
        get() = trackingEnabledStore.get()

    private fun getPlayerStatus(): o_2 {
        // Order matters: an uninitialized session yields FREE before hasFreeTrial is ever
        // consulted.
        return when {
            sessionManager.isInitialized().not() -> o_2.FREE
            sessionManager.hasFreeTrial() -> o_2.SUBSCRIBED
            else -> o_2.REGISTERED
        }
    }

    override fun a(): o_2 = getPlayerStatus()

    /**
     * The force flag wins outright; otherwise tracking, sampling and monitoring must all be on.
     */
    override fun b(): Boolean =
        isForceEnableConviva ||
                (isTrackingEnabled && isConvivaSamplingEnabled && isPlaybackMonitoringEnabled)

    /**
     * This is never true together with b(). When forced, only b() holds; otherwise they need
     * opposite monitoring values, so monitoring false makes b() false and lets c() be true.
     */
    override fun c(): Boolean =
        !isForceEnableConviva &&
                isTrackingEnabled && isConvivaSamplingEnabled && !isPlaybackMonitoringEnabled

    override fun d(): String = userIdProvider.get()
}
