/*
 * Implements PlayerDependencies by handing app services to the player core, mostly as plain
 * pass-through getters. A few members adapt app types to player types. Connectivity becomes a Flow
 * of NetworkState, the mobile-data flag reads and writes devicePreferences, ad info is assembled
 * from preferences, session and consent, and the client config is rebuilt on demand. Several
 * getters create a new anonymous object or value on every access. Values such as login state and
 * consent are therefore read at call time rather than fixed at construction. getBusinessContextId
 * clears the business context session each time it reads it.
 */
package de.ixviren.mobile.app.mediaplayer

import analytics4.AdInfoProvider
import analytics4.FeatureFlags
import analytics4.FlagController
import analytics4.PlayerDependencies
import ads.AdPlayer
import ads.nonce.AdNonceTracker
import app.ads.config.AdsConfig
import app.advertising3.AdvertisingIdSource
import app.connectivity.ConnectivityState
import app.connectivity.model.ConnectivityType
import app.coroutines2.DelegatingDispatchers
import app.identity.UniversalIdProvider
import app.metrics.MetricSource
import app.nonfatal.ErrorReportRegistry
import app.nonfatal.NonFatalReport
import app.galtano.ClientData2
import app.galtano.Envelope
import app.galtano.JsPlayerLoader
import app.galtano.PlayerGraphQlConfig
import app.prefs.AppPreferences
import app.session2.UserManager
import app.tenant.ContentTypeLabel
import app.useragent.UserAgentProvider
import app.util.NetworkClient
import app.version.AppVersion
import auth.AuthRepository
import config.service.ConfigSource
import content.ContentResourceRepository
import data.graphql.GraphQlConfig
import de.ixviren.player.core.models.DeviceType
import de.ixviren.player.core.models.js.AdInfo
import de.ixviren.player.core.models.toPlatformName
import tracking.AnalyticsSink
import tracking.PlayerSourceTracker
import app.consent.TcfConsent
import device2.DevicePlatform
import businesscontext.BusinessContextSession
import media.buffering.BufferingLoadControl
import net.zendezo.NetworkState
import player.errors2.PlayerErrorReporter
import app.tracking8.ResumePositionUpdater
import py.Country
import resume.ResumeManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

/** Glue contract wiring app-level services into the player-core environment. */
class PlayerEnvironment(
    private val jsBridgeProvider: JsPlayerLoader,
    private val playerUrlsProvider: NetworkClient,
    private val playerTracker: AnalyticsSink,
    private val playerSourceTracker: PlayerSourceTracker,
    private val metadataProvider: ContentResourceRepository,
    private val userSessionManager: UserManager,
    private val authManager: AuthRepository,
    private val resumeManager: ResumeManager,
    platform: DevicePlatform,
    private val devicePreferences: AppPreferences,
    private val cmpDataStore: TcfConsent,
    private val advertisingIdClient: AdvertisingIdSource,
    appVersion: AppVersion,
    connectivityState: ConnectivityState,
    private val graphQlConfig: GraphQlConfig,
    private val trackingContentTypeMapper: ContentTypeLabel,
    private val omKitInteractor: AdPlayer,
    private val dispatchers: DelegatingDispatchers,
    private val adsConfig: AdsConfig,
    private val tenant: Country,
    private val userAgentProvider: UserAgentProvider,
    private val bundle: String,
    private val omidMetadataProvider: ConfigSource,
    private val nonceClient: AdNonceTracker,
    private val joynPlayerConfig: MetricSource,
    private val universalIdManager: UniversalIdProvider,
    private val businessContextSession: BusinessContextSession,
) : PlayerDependencies {

    /**
     * Only the fullKey string is kept. This property shadows the constructor parameter of the same
     * name.
     */
    private val appVersion = appVersion.fullKey
    /**
     * This is read once at construction, so buildPlayerConfig always reports the device type seen
     * at that moment.
     */
    private val isPhone = platform.isPhone
    /**
     * The Rx stream is bridged with asFlow, so each collector of events gets its own subscription.
     * Each listed ConnectivityType maps to the NetworkState of the same name, and any other value
     * falls through to MobileUnknown.
     */
    private val connectivityFlow = connectivityState.observe()
        .asFlow()
        .map { connectivityType ->
            when (connectivityType) {
                ConnectivityType.Unspecified -> NetworkState.Unspecified
                ConnectivityType.Offline -> NetworkState.Offline
                ConnectivityType.Wifi -> NetworkState.Wifi
                ConnectivityType.Ethernet -> NetworkState.Ethernet
                ConnectivityType.MobileE -> NetworkState.MobileE
                ConnectivityType.Mobile3G -> NetworkState.Mobile3G
                ConnectivityType.MobileLTE -> NetworkState.MobileLTE
                ConnectivityType.Mobile5G -> NetworkState.Mobile5G
                else -> NetworkState.MobileUnknown
            }
        }

    /**
     * Both methods go straight to devicePreferences.isMobileDataEnabled, so the player and the
     * rest of the app share one stored value.
     */
    private val playbackControl = object : FlagController {
        override fun setEnabled(value: Boolean) {
            devicePreferences.isMobileDataEnabled = value
        }
        override fun isEnabled(): Boolean = devicePreferences.isMobileDataEnabled
    }

    /**
     * Session, auth and user agent values are read at call time, so every call reflects the
     * current login state. deviceType feeds both deviceType and platform. For example, on a tablet
     * isPhone is false, which gives DeviceType.TABLET and that type's platform name.
     */
    private fun buildPlayerConfig(): ClientData2 {
        val deviceType = if (isPhone) DeviceType.PHONE else DeviceType.TABLET

        return ClientData2(
            isUserLoggedIn = userSessionManager.isInitialized,
            userEmail = userSessionManager.accountId,
            userToken = authManager.deviceId,
            webviewUserAgent = userAgentProvider.get().b(),
            appVersion = appVersion,
            deviceType = deviceType,
            platform = deviceType.toPlatformName(),
            tenant = tenant.toJoynMarket(),
            bundle = bundle,
        )
    }

    override val session get() = dispatchers
    override val contentTypeNamer get() = trackingContentTypeMapper
    override val analytics get() = omKitInteractor
    override val settings get() = metadataProvider
    override val events: Flow<NetworkState> get() = connectivityFlow
    /**
     * This returns a lambda rather than a snapshot, so every invocation by the player builds a
     * fresh ClientData2.
     */
    override val streamProvider: () -> ClientData2 get() = { buildPlayerConfig() }
    override val flagController get() = playbackControl
    /**
     * Every access creates a new reporter that forwards both kinds of report to the
     * ErrorReportRegistry singleton.
     */
    override val tracker: PlayerErrorReporter
        get() = object : PlayerErrorReporter {
            override fun report(report: NonFatalReport) {
                ErrorReportRegistry.instance.report(report)
            }
            override fun reportError(error: Throwable, message: String?) {
                ErrorReportRegistry.instance.reportNonFatal(error, message)
            }
        }
    override val playbackSource get() = jsBridgeProvider
    override val storage: ResumePositionUpdater
        get() = object : ResumePositionUpdater {
            // The position is passed on unchanged, in whole seconds.
            override fun savePosition(videoId: String, positionInSeconds: Int) {
                resumeManager.savePosition(videoId, positionInSeconds)
            }
        }
    override val networkClient get() = playerUrlsProvider
    override val adInfoProvider: AdInfoProvider
        get() = object : AdInfoProvider {
            // There are three outcomes, re-evaluated on each call. If isPersonalized is true, the
            // result is an empty AdInfo. Otherwise, a registered VIP user with account ads
            // disabled also gets an empty AdInfo. Everyone else gets the advertising id, consent
            // flag, TCF string and ppid. For example, with isPersonalized false and a non-VIP
            // user, the full AdInfo is returned.
            override fun getAdInfo() =
                if (devicePreferences.isPersonalized) {
                    AdInfo()
                } else {
                    val user = userSessionManager.registeredState
                    // A null registeredState skips this check and leads to the full AdInfo.
                    if (user != null && user.isVip && !devicePreferences.isAccountAdsEnabled) {
                        AdInfo()
                    } else {
                        AdInfo(
                            advertisingIdClient.advertisingId,
                            cmpDataStore.isConsentGiven,
                            cmpDataStore.tcfStringOrNull(),
                            devicePreferences.ppid,
                        )
                    }
                }
        }
    override val deviceInfo get() = joynPlayerConfig
    override val navigator get() = nonceClient
    /**
     * A new BufferingLoadControl is built on each access, with a playback buffer of 180_000 ms,
     * which is 180 s.
     */
    override val preferences get() = BufferingLoadControl(bufferForPlaybackMs = 180_000)
    /**
     * This is rebuilt on each access from the current baseUrl and apiKey of graphQlConfig.
     */
    override val localization get() = PlayerGraphQlConfig(graphQlConfig.baseUrl, graphQlConfig.apiKey)
    override val timer get() = playerSourceTracker
    /**
     * This is bound to getBusinessContextId, so every invocation by the player consumes the stored
     * business context.
     */
    override val userAgent: () -> String? = ::getBusinessContextId

    /**
     * clear() is called right after reading, so the context read here is consumed by this call. A
     * later call only sees whatever the session holds at that point.
     */
    private fun getBusinessContextId(): String? {
        val businessContext = businessContextSession.get()
        businessContextSession.clear()

        return businessContext?.id
    }

    override val clock get() = playerTracker
    override val cdn get() = adsConfig

    override val errorReporter get() = omidMetadataProvider
    override val featureFlags: FeatureFlags
        get() = object : FeatureFlags {
            // If the fetch fails or yields null, the result is an empty string instead of a thrown
            // error.
            override suspend fun getAccessToken() =
                authManager.fetchAccessToken().getOrNull() ?: ""

            // requireNotNull throws IllegalArgumentException when deviceId is null.
            override suspend fun getDeviceId(): String = requireNotNull(authManager.deviceId)
        }

    override val catalog
        get() = object : app.galtano.UniversalIdProvider {
            // Each envelope is copied into the player's Envelope type, keeping its type and value.
            override suspend fun fetchEnvelopes() =
                universalIdManager.envelopes.map { Envelope(it.type, it.value) }
        }

    override val readyState: Flow<Boolean> get() = userSessionManager.observeAvailability()
}
