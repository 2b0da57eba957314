package app.di2

import analytics.FirebaseUserPropertiesHelper
import analytics.params.DefaultRandomNumberGenerator
import analytics.params.EventParamsBuilder
import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import app.config2.AppConfigModule
import app.config2.FeatureFlagsBehaviorFactory
import app.connectivity.ConnectivityObservable
import app.connectivity.ConnectivityState
import app.connectivity.DefaultConnectivityState
import app.connectivity.ReplayConnectivityState
import app.billing2.SubscriptionService
import app.catalog.LaneRepository
import app.catalog2.AssetConfig
import app.mapper.CoverMetaMapper
import app.mapper.CoverRowMapper2
import app.mapper.EpisodeLaneMapper
import app.mapper.LaneBlockMapper
import app.mapper.PlatformContext
import app.radio.AppLauncherMetadata
import app.radio.RadioPlayer
import app.radio2.RadioPlayerImpl
import app.radio2.RadioPlayerTracker
import app.season.cover.ApiGatewayFactory
import app.time.TimeProvider
import pluggableflags.PluggableFeatureFlag
import radio.RadioPlayerNavigationManager
import radio.mini.player.RadioMiniPlayerStateSource
import radio.mini.player.RadioMiniPlayerViewModel
import radio.url.RadioUrlAdapter
import tracking.EventTracker
import app.billing2.UnpaidSubscriptionService
import app.continuewatching.AccountUnlinker
import app.continuewatching.ContinueWatchingStorage
import app.continuewatching.DataClearer
import app.coroutines.DefaultDispatcherProvider
import app.coroutines.DispatcherProvider
import app.nonfatal.ErrorReportRegistry
import app.netstate.OkHttpFactory
import app.network2.ImageLoaderFactory
import app.nonfatal.NonFatalReportSink
import app.player.UrlConfig
import app.player.config.ConfigProvider
import app.player.config.PlayerConfigListener
import app.prefs.AppPreferences
import app.session.SessionIdGenerator
import app.session.SessionIdProvider
import app.ui.util.ContextStringSource
import app.ui.util.StringSource
import app.warning.WebViewVersionChecker
import config2.ConfigOverrides
import de.ixviren.mobile.app.legacyui.RatingPromptCounter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import player.state.AssetStateHolder
import toast.ToastManager
import ui.message.MessagePresenter
import app.prefs.SharedAppPreferences
import app.prefs2.SharedPrefsStore
import app.session2.UserManager
import app.useragent.DefaultUserAgentProvider
import app.useragent.UserAgentProvider
import app.version.AppVersion
import appupdate.UpdateDispatcher
import app.work.AppWorkerFactory
import broadcast.ReceiverInjector
import build.BuildType
import build.flavor.BuildFlavor
import com.google.firebase.analytics.FirebaseAnalytics
import config.ConfigHolder
import caldario.CaldaRio
import continuewatching.AccountIdRegistrar
import continuewatching.Sha256AccountIdHash
import continuewatching.engage.EngageClusterStorage
import de.ixviren.mobile.app.notifications.AppUpdateReceiver
import de.ixviren.mobile.continuewatching.ContinueWatchingDeleteClusterWorker
import de.ixviren.mobile.continuewatching.ContinueWatchingPublishClusterWorker
import device2.AndroidDevicePlatform
import device2.BuildInfoProvider
import device2.DeviceFlags
import device2.DevicePlatform
import device2.ModelNameSupplier
import device2.PlatformEntryPoint
import device2.PlatformManufacturerProvider
import device2.StoredPpidSupplier
import environment.Environment2
import featureflags.FeatureFlagProvider
import featureflags.FeatureFlagRepository
import featureflags.FeatureFlags
import javax.inject.Provider
import okhttp3.OkHttpClient
import preferences.PreferencesProvider
import py.Country
import servicelocator.ServiceLocator
import startup.StartTimeMeasures

/**
 * The app's component, built by hand from the app's modules and their providers: each value is
 * created on first use and then kept for the life of the application. It also builds the component
 * of each activity ([ActivityComponentImpl]).
 */
class AppComponentImpl(context: Context) : AppComponent, PlatformEntryPoint, ReceiverInjector,
    cx.a_2.ActivityComponentBuilder {
    private val appContext: Context = context.applicationContext ?: context
    private val appBuildModule = AppBuildModule(appContext)
    private val appConfigModule = AppConfigModule()

    override val buildType: BuildType by lazy { ConfigProvider2.provideConfigValue(appBuildModule) }

    override val services: ServiceLocator by lazy {
        ServiceLocator().apply {
            registerLazyFactory(ContinueWatchingStorage::class.java) { EngageClusterStorage() }
            registerLazyFactory(UserAgentProvider::class.java) {
                DefaultUserAgentProvider(SharedPrefsStore(appContext), appContext) {
                    System.getProperty("http.agent").orEmpty()
                }
            }
            registerLazyFactory(AccountUnlinker::class.java) { locator ->
                AccountIdRegistrar(locator[ContinueWatchingStorage::class.java], Sha256AccountIdHash(), ErrorReportRegistry)
            }
            registerLazyFactory(DispatcherProvider::class.java) {
                CoreModule().provideDispatcherProvider(DefaultDispatcherProvider())
            }
            registerLazyFactory(NonFatalReportSink::class.java) { PlatformModule().providePlatformSettings() }
            registerLazyFactory(StartTimeMeasures::class.java) { StartTimeMeasures() }
            registerLazyFactory(PreferencesProvider::class.java) { SharedPrefsStore(appContext) }
            registerLazyFactory(AppPreferences::class.java) { locator ->
                SharedAppPreferences(appContext, locator[ModelNameSupplier::class.java], locator[PreferencesProvider::class.java])
            }
            registerLazyFactory(FirebaseUserPropertiesHelper::class.java) { locator ->
                FirebaseUserPropertiesHelper(FirebaseAnalytics.getInstance(appContext), locator[UserManager::class.java])
            }
            registerLazyFactory(ModelNameSupplier::class.java) { locator ->
                StoredPpidSupplier(locator[PreferencesProvider::class.java])
            }
            // The app module's values: AppProvidersModule.provideApiEnvironment and
            // AppModule.provideDeGoogleIntegrationConfig (the German flavor with Google integration).
            registerLazyFactory(Environment2::class.java) { Environment2.PRODUCTION }
            registerLazyFactory(BuildFlavor::class.java) { BuildFlavor("deGoogleIntegration") }
            registerLazyFactory(Country::class.java) { Country.fromFlavor("de") }
            registerLazyFactory(FeatureFlagProvider::class.java) { locator ->
                val eventParams = EventParamsBuilder(
                    PlatformManufacturerProvider(devicePlatform),
                    AppVersion.fromPackageManager(appContext, ""),
                    BuildInfoProvider().readDeviceBuild(),
                    locator[Country::class.java],
                    DefaultRandomNumberGenerator(),
                )
                appConfigModule.createClient(
                    appContext as Application,
                    appConfigModule.createConfig(buildType, eventParams, devicePlatform),
                )
            }
            registerLazyFactory(FeatureFlagRepository::class.java) { locator ->
                appConfigModule.createFeatureFlags(
                    FeatureFlagsBehaviorFactory().createBehavior(appContext, buildType),
                    locator[FeatureFlagProvider::class.java],
                    app.config2.FeatureFlags(devicePlatform, locator[Country::class.java], buildType),
                )
            }
            registerLazyFactory(FeatureFlags::class.java) { locator -> locator[FeatureFlagRepository::class.java] }
            // As app.di3.AppModule.provideConnectivityState: callers get the replaying wrapper.
            registerLazyFactory(ConnectivityState::class.java) {
                ReplayConnectivityState(DefaultConnectivityState(ConnectivityObservable(appContext)))
            }
            registerLazyFactory(UrlConfig::class.java) { UrlConfig(appContext) }
            registerLazyFactory(UpdateDispatcher::class.java) { UpdateDispatcher(appContext) }
            // One holder: the splash screen sets the player's timeouts through it, the player reads them.
            registerLazyFactory(ConfigHolder::class.java) { ConfigHolder() }
            registerLazyFactory(PlayerConfigListener::class.java) { locator -> locator[ConfigHolder::class.java] }
            registerLazyFactory(ConfigProvider::class.java) { locator -> locator[ConfigHolder::class.java] }
            registerLazyFactory(SubscriptionService::class.java) { UnpaidSubscriptionService() }
            registerLazyFactory(DeviceFlags::class.java) { CaldaRio(appContext) }
            // The application's own scope: it lives as long as the process, and one failed job
            // does not cancel the others.
            registerLazyFactory(CoroutineScope::class.java) { locator ->
                CoroutineScope(SupervisorJob() + locator[DispatcherProvider::class.java].defaultDispatcher())
            }
            registerLazyFactory(ConfigOverrides::class.java) { ConfigOverrides() }
            registerLazyFactory(SessionIdGenerator::class.java) { SessionIdGenerator() }
            registerLazyFactory(SessionIdProvider::class.java) { locator -> locator[SessionIdGenerator::class.java] }
            registerLazyFactory(RatingPromptCounter::class.java) { locator ->
                RatingPromptCounter(locator[PreferencesProvider::class.java])
            }
            registerLazyFactory(AssetStateHolder::class.java) { AssetStateHolder() }
            registerLazyFactory(StringSource::class.java) { ContextStringSource(appContext) }
            registerLazyFactory(ToastManager::class.java) { locator -> MessagePresenter(locator[CoroutineScope::class.java]) }
            registerLazyFactory(WebViewVersionChecker::class.java) { locator ->
                WebViewVersionChecker(appContext, locator[NonFatalReportSink::class.java])
            }
            registerLazyFactory(OkHttpClient::class.java) { OkHttpFactory.instance.createCachedClient(appContext.cacheDir) }
            registerLazyFactory(ImageLoaderFactory::class.java) { locator ->
                ImageLoaderFactory(appContext, buildType, object : uw.a_2<OkHttpClient> {
                    override fun get(): OkHttpClient = locator[OkHttpClient::class.java]
                })
            }
            // As AppModule.provideAssetConfig: the clips flag is read on each call.
            registerLazyFactory(AssetConfig::class.java) { locator ->
                val featureFlags = locator[FeatureFlags::class.java]
                AssetConfig { featureFlags.isEnabled(PluggableFeatureFlag.ENABLE_CLIPS_ASSETS) }
            }
            // The GraphQL client on the gateway URL of the app's GraphQlConfig.
            registerLazyFactory(apollo.ApolloClient::class.java) {
                val graphQlConfig = ApiGatewayFactory().createApiGateway(appContext, AppVersion.fromPackageManager(appContext, ""))
                apollo.ApolloClient.Builder().baseUrl(graphQlConfig.baseUrl).build()
            }
            registerLazyFactory(LaneRepository::class.java) { locator ->
                LaneRepository(
                    apolloClient = locator[apollo.ApolloClient::class.java],
                    blockAssetMapper = PlatformContext(devicePlatform),
                    dispatchers = locator[DispatcherProvider::class.java],
                    singleBlockAssetMapper = LaneBlockMapper(CoverMetaMapper(), EpisodeLaneMapper()),
                    pathPageMapper = CoverRowMapper2(),
                    assetConfig = locator[AssetConfig::class.java],
                )
            }
            // The radio player starts the playback service with the activity its notification opens
            // (AppModule.provideHomeNavigationTarget: AppLauncherMetadata of HomeActivity).
            registerLazyFactory(RadioPlayer::class.java) { locator ->
                val nonFatalReportSink = locator[NonFatalReportSink::class.java]
                RadioPlayerImpl(
                    appContext,
                    RadioUrlAdapter(nonFatalReportSink),
                    locator[AppLauncherMetadata::class.java],
                    RadioPlayerTracker(
                        locator[EventTracker::class.java],
                        TimeProvider.System,
                        nonFatalReportSink,
                        locator[DispatcherProvider::class.java].ioDispatcher(),
                    ),
                )
            }
            registerLazyFactory(RadioMiniPlayerStateSource::class.java) { locator ->
                RadioMiniPlayerViewModel(
                    locator[CoroutineScope::class.java],
                    locator[RadioPlayer::class.java],
                    locator[EventTracker::class.java],
                )
            }
            registerLazyFactory(RadioPlayerNavigationManager::class.java) { locator ->
                RadioPlayerNavigationManager(locator[RadioPlayer::class.java])
            }
        }
    }

    /** Creates the continue-watching workers by class name, with their executors from [services]. */
    override val workerFactory: AppWorkerFactory by lazy {
        AppWorkerFactory(
            mapOf(
                ContinueWatchingPublishClusterWorker::class.java.name to { context, parameters ->
                    ContinueWatchingPublishClusterWorker(context, parameters, services[DataClearer::class.java])
                },
                ContinueWatchingDeleteClusterWorker::class.java.name to { context, parameters ->
                    ContinueWatchingDeleteClusterWorker(context, parameters, services[AccountUnlinker::class.java])
                },
            )
        )
    }

    private val devicePlatform: DevicePlatform by lazy { AndroidDevicePlatform(appContext) }

    override fun getPlatform(): DevicePlatform = devicePlatform

    override fun activityComponent(activity: Activity): Any = ActivityComponentImpl(this, activity)

    override fun inject(receiver: BroadcastReceiver) {
        if (receiver is AppUpdateReceiver) {
            receiver.userAgentProvider = Provider { services[UserAgentProvider::class.java] }
        }
    }
}
