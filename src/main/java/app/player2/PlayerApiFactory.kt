/*
 * Turns the callback-based PlayerApi creation into RxJava Singles. Each Single.create hands its
 * emitter to a listener that forwards either the created player or the error, and only if the
 * subscriber has not disposed. There are two creation routes: plain creation, or creation together
 * with toolkit initialization, which also takes a PlayerConfiguration. createPlayerSingle picks
 * the route at run time through PlayerCreationCallback, while the default and initialized variants
 * each fix one route. Every route passes the same flag-derived feature list and player settings.
 */
package app.player2

import android.app.Application
import com.velririx.commons.error.ToolkitError
import com.velririx.commons.models.input.AppInfo
import com.velririx.vvsplayer.player_api.Feature
import com.velririx.vvsplayer.player_api.PlayerApi
import com.velririx.vvsplayer.player_api.PlayerApiInterface
import com.velririx.vvsplayer.player_api.PlayerConfiguration
import com.velririx.vvsplayer.player_api.PlayerSettings
import com.velririx.vvsplayer.player_api.n_2
import com.velririx.vvsplayer.toolkit.g_2
import features.FeatureFlags
import flags.FeatureFlag
import io.reactivex.Single
import io.reactivex.SingleEmitter
import vvs.tracking.TrackerWrapper

/**
 * Feature flags for the vvs-player:player-api library
 */
private fun buildFeatures(featureFlags: FeatureFlags): List<Feature> =
    listOf(
        Feature(
            "RELEASE_PLAYER_ON_SWITCH_TO_CONTENT",
            featureFlags.isEnabled(FeatureFlag.RELEASE_PLAYER_ON_SWITCH_TO_CONTENT),
        ),
    )

/**
 * The result reaches the caller only through the listener, so the Single completes when PlayerApi
 * calls back, not when this function returns.
 */
fun createPlayer(
    application: Application,
    playerToolkit: g_2,
    trackingWrapper: TrackerWrapper?,
    appInfo: AppInfo,
    userInfoProvider: n_2,
    featureFlags: FeatureFlags,
    emitter: SingleEmitter<PlayerApiInterface>,
    playerSettings: PlayerSettings,
) {
    PlayerApi.create(
        application,
        appInfo,
        userInfoProvider,
        playerToolkit,
        trackingWrapper,
        object : PlayerApi.OnPlayerApiCreatedListener {
            // Checking disposal first keeps an error from being pushed into an emitter the
            // subscriber has already cancelled, which RxJava would otherwise send to its global
            // error handler.
            override fun onError(throwable: Throwable) {
                if (!emitter.isDisposed) {
                    emitter.onError(throwable)
                }
            }

            // A player created after disposal is not emitted.
            override fun onPlayerApiCreated(player: PlayerApiInterface) {
                if (!emitter.isDisposed) {
                    emitter.onSuccess(player)
                }
            }
        },
        buildFeatures(featureFlags),
        playerSettings,
    )
}

/**
 * Works like createPlayer but calls createAndInitializeToolkit, which also receives
 * playerConfiguration. Emitter handling is the same.
 */
fun createPlayerWithToolkit(
    application: Application,
    playerToolkit: g_2,
    trackingWrapper: TrackerWrapper?,
    playerConfiguration: PlayerConfiguration,
    appInfo: AppInfo,
    userInfoProvider: n_2,
    featureFlags: FeatureFlags,
    emitter: SingleEmitter<PlayerApiInterface>,
    playerSettings: PlayerSettings,
) {
    PlayerApi.createAndInitializeToolkit(
        application,
        playerConfiguration,
        appInfo,
        userInfoProvider,
        playerToolkit,
        trackingWrapper,
        object : PlayerApi.OnPlayerApiCreatedListener {
            override fun onError(throwable: Throwable) {
                if (!emitter.isDisposed) {
                    emitter.onError(throwable)
                }
            }

            override fun onPlayerApiCreated(player: PlayerApiInterface) {
                if (!emitter.isDisposed) {
                    emitter.onSuccess(player)
                }
            }
        },
        buildFeatures(featureFlags),
        playerSettings,
    )
}

/**
 * Creation is deferred until subscription, and each subscription starts it again. The emitter is
 * captured in a PlayerCreationCallback passed to playerToolkit.x. Whether onSuccess or onFailure
 * runs on that callback then decides between plain creation and creation with toolkit
 * initialization.
 */
fun createPlayerSingle(
    application: Application,
    playerToolkit: g_2,
    trackingWrapper: TrackerWrapper?,
    configuration: PlayerConfiguration,
    appInfo: AppInfo,
    userInfoProvider: n_2,
    featureFlags: FeatureFlags,
    playerSettings: PlayerSettings,
): Single<PlayerApiInterface> = Single.create<PlayerApiInterface> { emitter ->
    playerToolkit.x(PlayerCreationCallback(emitter, application, playerToolkit, trackingWrapper, appInfo, userInfoProvider, featureFlags, playerSettings, configuration))
}
/**
 * Always uses the route without toolkit initialization and needs no PlayerConfiguration.
 */
fun createDefaultPlayerSingle(
    application: Application,
    playerToolkit: g_2,
    trackingWrapper: TrackerWrapper?,
    appInfo: AppInfo,
    userInfoProvider: n_2,
    featureFlags: FeatureFlags,
    playerSettings: PlayerSettings) =
        Single.create<PlayerApiInterface> { emitter ->
            createPlayer(application, playerToolkit, trackingWrapper, appInfo, userInfoProvider, featureFlags, emitter, playerSettings = playerSettings)
        }

/**
 * Creates the player once the toolkit reports its state; on failure the toolkit is initialized together with the player.
 */
class PlayerCreationCallback(private val emitter: SingleEmitter<PlayerApiInterface>,
    private val application: Application,
    private val playerToolkit: g_2,
    private val trackingWrapper: TrackerWrapper?,
    private val appInfo: AppInfo,
    private val userInfoProvider: n_2,
    private val featureFlags: FeatureFlags,
    private val playerSettings: PlayerSettings,
    private val playerConfiguration : PlayerConfiguration,) : g_2.b_2 {
    /**
     * A toolkit failure does not fail the Single. Instead it falls back to creating the player
     * together with toolkit initialization from playerConfiguration. toolkitError itself is not
     * forwarded, so only errors from PlayerApi reach the subscriber.
     */
    override fun onFailure(toolkitError: ToolkitError) {
        createPlayerWithToolkit(application, playerToolkit, trackingWrapper, playerConfiguration, appInfo, userInfoProvider, featureFlags, emitter, playerSettings)
    }

    /**
     * On success the plain route runs, and playerConfiguration is left unused.
     */
    override fun onSuccess() {
        createPlayer(application, playerToolkit, trackingWrapper, appInfo, userInfoProvider, featureFlags, emitter, playerSettings)
    }
}

/**
 * Always initializes the toolkit along with the player, with no prior toolkit callback deciding
 * the route.
 */
fun createInitializedPlayerSingle(
    application: Application,
    playerToolkit: g_2,
    trackingWrapper: TrackerWrapper?,
    playerConfiguration : PlayerConfiguration,
    appInfo: AppInfo,
    userInfoProvider: n_2,
    featureFlags: FeatureFlags,
    playerSettings: PlayerSettings) =
        Single.create<PlayerApiInterface> { emitter ->
            createPlayerWithToolkit(application, playerToolkit, trackingWrapper, playerConfiguration, appInfo,  userInfoProvider, featureFlags, emitter, playerSettings)
        }
