/*
 * Produces a player API for playback and reports the outcome as a LoadResult. load reads the
 * toolkit state when it is called and uses it to choose a creation timeout and one of three
 * creation paths. Each path loads a VvsPlayerConfig through the config loader and hands it to a
 * builder. Every builder assembles a fresh PlayerStatusProvider, an optional Conviva tracker
 * wrapper and PlayerSettings from the constructor values, then calls a different PlayerApiFactory
 * method. A thrown error becomes LoadResult.Error carrying the toolkit state.
 */
package app.player2

import android.app.Application
import app.connectivity.ConnectivityState
import app.errors3.PlayerTimeoutException
import app.gate.TrackingToggle
import app.session2.StringProvider
import app.session2.UserManager
import logging.Logger
import com.velririx.commons.models.input.AppInfo
import com.velririx.vvsplayer.config.model.ConvivaConfiguration
import com.velririx.vvsplayer.config.model.VvsPlayerConfig
import com.velririx.vvsplayer.player_api.PlayerApiInterface
import com.velririx.vvsplayer.player_api.PlayerConfiguration
import com.velririx.vvsplayer.player_api.PlayerSettings
import com.velririx.vvsplayer.player_api.UserInfoProvider
import com.velririx.vvsplayer.toolkit.PlayerToolkit
import conviva.ConvivaTracker
import appversion.AppVersionProvider
import io.reactivex.d0_2
import io.reactivex.Single
import background.IoScheduler
import analytics.DeviceInfoProvider
import analytics.isSampledForConviva
import scheduling.Schedulers
import features.FeatureFlags
import vvs.tracking.ConvivaTrackerWrapper
import vvs.tracking.TrackerWrapper
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class PlayerApiFactory2(
    private val application: Application,
    private val playerConfiguration: PlayerConfiguration,
    private val appInfo: AppInfo,
    private val playerToolkit: PlayerToolkit,
    private val vvsPlayerConfigProvider: PlayerConfigLoader,
    private val isPlayerBlacklistDisabled: Boolean,
    private val featureFlags: FeatureFlags,
    private val isToolkitLoggingForProdEnabled: Boolean,
    private val adPodTimeLimitInSeconds: Int,
    private val userIdProvider: StringProvider,
    private val userSessionManager: UserManager,
    private val trackingEnabledStore: TrackingToggle.ToggleStore,
    private val connectivityState: ConnectivityState,
) : PlayerLoader {

    /**
     * createPlayerApiInternal and getCreationTimeoutMs both run during this call, not on
     * subscription, so the path and the timeout follow the toolkit state at the moment load is
     * invoked; a later change of state does not pick either of them again.
     */
    override fun load(processAudioFocus: Boolean): Single<LoadResult> =
        createPlayerApiInternal(processAudioFocus)
            .E(getCreationTimeoutMs(), TimeUnit.MILLISECONDS)
            .j {
                playerToolkit.startPlayback()
            }
            .x { throwable ->
                Logger.error(throwable, "Timeout error while player creation.")
                // A TimeoutException is wrapped as PlayerTimeoutException, which keeps its message
                // and holds it as the cause; any other throwable passes through unchanged.
                val verifiedThrowable = when (throwable) {
                    is TimeoutException -> PlayerTimeoutException(throwable.message, throwable)
                    else -> throwable
                }
                // The toolkit state is read here, when the error is handled, so it can differ from
                // the state that chose the creation path.
                LoadResult.Error(verifiedThrowable, playerToolkit.state)
            }

    private fun createPlayerApiInternal(processAudioFocus: Boolean): Single<LoadResult> {
        // Shared by all three branches: each PlayerApiInterface emitted is wrapped in
        // LoadResult.Success.
        fun Single<PlayerApiInterface>.mapToLoadResult(): Single<LoadResult> {
            return this.v { LoadResult.Success(it) }
        }

        // Branch order decides the path: an initialized toolkit always takes the reuse path, even
        // if isMuted is also true; isMuted is checked only when the toolkit is not initialized and
        // leads to the after-pending builder; anything else initializes. The branches differ only
        // in the builder handed to p.
        return when {
            playerToolkit.isInitialized() -> {
                Logger.debug("Toolkit already initialized. Reuse existing instance: $playerToolkit")
                vvsPlayerConfigProvider.loadConfig(playerConfiguration)
                    .w(IoScheduler.io())
                    .p {
                        createPlayerApiReuse(processAudioFocus, it)
                    }
                    .w(Schedulers.computation())
                    .mapToLoadResult()
            }

            playerToolkit.isMuted() -> {
                Logger.debug("Toolkit initialization pending. Waiting for result before creating PlayerApi: $playerToolkit")
                vvsPlayerConfigProvider.loadConfig(playerConfiguration)
                    .w(IoScheduler.io())
                    .p {
                        createPlayerApiAfterPending(processAudioFocus, it)
                    }
                    .w(Schedulers.computation())
                    .mapToLoadResult()
            }

            else -> {
                Logger.debug("Toolkit not initialized. Initialising before creating PlayerApi: $playerToolkit")
                vvsPlayerConfigProvider.loadConfig(playerConfiguration)
                    .w(IoScheduler.io())
                    .p {
                        createPlayerApiInitializing(processAudioFocus, it)
                    }
                    .w(Schedulers.computation())
                    .mapToLoadResult()
            }
        }
    }

    /**
     * Passed to ConvivaTrackerWrapper inside a lambda, so availability is asked again on every
     * invocation instead of being fixed when the tracker is built.
     */
    private fun isAvailabilityPredicate(userInfoProvider: UserInfoProvider) = userInfoProvider.isAvailable()

    /**
     * Gives the subscription label for the Conviva tracker: a user manager that is not initialized
     * gives "Free", an initialized one with a free trial gives "Subscribed", and any other
     * initialized one gives "Registered".
     */
    private fun getSubscriptionStatus(): String {
        val userRequestUseCase = userSessionManager
        return when {
            !userRequestUseCase.isInitialized() -> "Free"
            userRequestUseCase.hasFreeTrial() -> "Subscribed"
            else -> "Registered"
        }
    }

    /**
     * Returns null when Conviva ends up disabled. If user info is unavailable, a
     * ConvivaConfiguration built with enabled = false replaces the resolved one, and in either
     * case its isEnabled decides whether a tracker is built. The viewer id and subscription status
     * are read once, here, when the tracker is created.
     */
    private fun createPlayerProvider(vvsPlayerConfig: VvsPlayerConfig, userInfoProvider: UserInfoProvider): TrackerWrapper? {
        // replace ConvivaConfiguration if userInfoProvider is not available
        val convivaConfiguration = if (userInfoProvider.isAvailable()) {
            vvsPlayerConfig.resolveConvivaConfig()
        } else {
            ConvivaConfiguration(enabled = false)
        }

        val trackingWrapper = if (convivaConfiguration.isEnabled) {
            val deviceInfo = DeviceInfoProvider.deviceInfo(application)
            val appVersion = AppVersionProvider.appVersion(appInfo)

            ConvivaTracker(
                convivaConfiguration,
                application,
                deviceInfo,
                appVersion,
                userInfoProvider.getViewerId(),
                getSubscriptionStatus(),
            ).let { ConvivaTrackerWrapper({ isAvailabilityPredicate(userInfoProvider) }, it, playerToolkit) }
        } else {
            null
        }

        return trackingWrapper
    }

    /**
     * All three builders share this setup. One new PlayerStatusProvider is used as the
     * UserInfoProvider for the tracker and as the status provider for the factory, so both see the
     * same instance. isSampling is true only when isSampledForConviva returns exactly true; false
     * or null give false.
     */
    private fun createPlayerApiAfterPending(processAudioFocus: Boolean, vvsPlayerConfig: VvsPlayerConfig): d0_2<PlayerApiInterface> {
        val playerStatusProvider = PlayerStatusProvider(
            userSessionManager,
            userIdProvider,
            trackingEnabledStore,
            featureFlags,
            isSampling = vvsPlayerConfig.isSampledForConviva() == true,
        )

        val trackerProvider = createPlayerProvider(vvsPlayerConfig, playerStatusProvider)

        val playerSettings = PlayerSettings(
            isPlayerBlacklistDisabled = isPlayerBlacklistDisabled,
            processAudioFocus = processAudioFocus,
            adPodTimeLimitInSeconds = adPodTimeLimitInSeconds,
            isToolkitLoggingForProdEnabled = isToolkitLoggingForProdEnabled,
        )

        // Pending path: calls createPlayerSingle and passes playerConfiguration along with the
        // shared pieces.
        return PlayerApiFactory.createPlayerSingle(
            application,
            playerToolkit,
            trackerProvider,
            playerConfiguration,
            appInfo,
            playerStatusProvider,
            featureFlags,
            playerSettings,
        )
    }

    private fun createPlayerApiInitializing(processAudioFocus: Boolean, vvsPlayerConfig: VvsPlayerConfig): d0_2<PlayerApiInterface> {
        val playerStatusProvider = PlayerStatusProvider(
            userSessionManager,
            userIdProvider,
            trackingEnabledStore,
            featureFlags,
            isSampling = vvsPlayerConfig.isSampledForConviva() == true,
        )

        val trackerProvider = createPlayerProvider(vvsPlayerConfig, playerStatusProvider)

        val playerSettings = PlayerSettings(
            isPlayerBlacklistDisabled = isPlayerBlacklistDisabled,
            processAudioFocus = processAudioFocus,
            adPodTimeLimitInSeconds = adPodTimeLimitInSeconds,
            isToolkitLoggingForProdEnabled = isToolkitLoggingForProdEnabled,
        )

        // Initializing path: calls createInitializedPlayerSingle with the same arguments as the
        // pending path.
        return PlayerApiFactory.createInitializedPlayerSingle(
            application,
            playerToolkit,
            trackerProvider,
            playerConfiguration,
            appInfo,
            playerStatusProvider,
            featureFlags,
            playerSettings,
        )
    }

    private fun createPlayerApiReuse(processAudioFocus: Boolean, vvsPlayerConfig: VvsPlayerConfig): d0_2<PlayerApiInterface> {
        val playerStatusProvider = PlayerStatusProvider(
            userSessionManager,
            userIdProvider,
            trackingEnabledStore,
            featureFlags,
            isSampling = vvsPlayerConfig.isSampledForConviva() == true,
        )

        val trackerProvider = createPlayerProvider(vvsPlayerConfig, playerStatusProvider)

        val playerSettings = PlayerSettings(
            isPlayerBlacklistDisabled = isPlayerBlacklistDisabled,
            processAudioFocus = processAudioFocus,
            adPodTimeLimitInSeconds = adPodTimeLimitInSeconds,
            isToolkitLoggingForProdEnabled = isToolkitLoggingForProdEnabled,
        )

        // Reuse path: unlike the other two builders, playerConfiguration is not passed here; on
        // this path it only reaches loadConfig.
        return PlayerApiFactory.createDefaultPlayerSingle(
            application =  application,
            playerToolkit = playerToolkit,
            trackerProvider = trackerProvider,
            appInfo = appInfo,
            playerStatusProvider = playerStatusProvider,
            featureFlags = featureFlags,
            playerSettings = playerSettings,
        )
    }

    /**
     * @return timeout in ms for player creation
     */
    private fun getCreationTimeoutMs(): Long {
        // Any uninitialized toolkit gets 60_000 ms, and this covers both the pending and the
        // initializing paths. An initialized toolkit gets 60_000 ms on a cellular connection and
        // 15_000 ms on any other connection, so a reuse off cellular has 15 seconds.
        return when {
            !playerToolkit.isInitialized() -> 60_000L
            connectivityState.currentType.isCellular -> 60_000L
            else -> 15_000L
        }
    }

    companion object
}
