/*
 * Builds the application's object graph by hand. A ServiceLocator gets one factory per type; each
 * lambda receives the locator and looks up what it needs, and the feature-specific
 * registerXServices extensions add their entries at the end. buildType, services, workerFactory
 * and devicePlatform are lazy properties, so nothing is built until first read. The lookups inside
 * a factory run only when that lambda is invoked, which lets an entry name a type registered
 * further down. Several interfaces resolve to another entry instead of a new object (FeatureFlags,
 * EventTracker, SessionIdProvider, PlayerConfigListener, ConfigProvider, BrowserProvider), and the
 * overrides for the platform, receiver, activity and Chromecast roles read from these same
 * properties.
 */
package app.di2

import analytics.FirebaseUserPropertiesHelper
import app.download.DownloadModeProvider
import app.downloads.access.DownloadAccessChecker
import app.browser.launch.CustomTabsHelper
import app.browser.launch.CustomTabsUriLauncher
import app.browser.launch.IntentUriLauncher
import app.browser.launch.MutableBrowserErrorEvents
import browser.BrowserProvider
import browser.UriConsumer
import browser.UrlOpener
import app.advertising.AdvertisingIdFactory
import app.advertising.AdvertisingModule
import app.advertising3.AdvertisingIdSource
import app.featureflags.reporting.FeatureFlagInfoReporter
import app.localization.Localization
import app.localization.LocalizationLoader
import app.localization.LocalizationPlatform
import config2.ConfigRepository
import config2.ConfigServiceFactory
import de.ixviren.config.service.internal.AppConfigFiller
import de.ixviren.config.service.internal.AppSettingsStore
import de.ixviren.config.service.internal.ConfigServiceLocalDataSource
import de.ixviren.config.service.internal.ConfigServiceRemoteDataSource
import de.ixviren.config.service.internal.ConfigServiceRepository
import de.ixviren.legacy.localization.repository.LocalizationApi
import de.ixviren.mobile.app.splash.AppStartupController
import de.ixviren.player.core.js.PlayerDownloadStore
import feature.flags.FeatureFlagInterest
import java.util.Optional
import localization.repository.TranslationsRepository
import networking.RetrofitFactory
import notifications.NotificationChannelHelper
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import ui.zalvalor.StringResourceProvider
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
import de.ixviren.mobile.app.navigation.HomeActivity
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
import app.continuewatching.ContinueWatchingSource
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
import continuewatching.ContinueWatchingConsentStore
import continuewatching.ContinueWatchingRemoteDataSource
import continuewatching.ContinueWatchingUpdater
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
import ads.testing.AdNetworkEventTracker
import ads.testing.AdTestToggle
import analytics2.AnalyticsTracker
import app.cmp.CmpStorage
import app.consent.TcfConsent
import app.core2.ApplicationProperties
import app.device.DeviceUserPropertyProvider
import app.easytracker2.AndroidDeviceInfoProvider
import app.easytracker2.EasyTracker
import app.errors.ErrorReporter
import app.errors.ErrorReportingFactory
import app.nonfatal.NoOpBreadcrumbTracker
import app.tracking.module.InstallationIdentity
import app.tracking.screen.NoOpListener
import app.tracking10.AutomationTracker
import app.tracking10.LegacyTracker
import app.tracking6.PlatformEventTracker
import de.renmezo.tracking.eventcollector.EventCollectorApi
import device2.DeviceNameSupplier
import kotlin.random.Random
import performance.metrics.PerformanceMetricsReporter
import tracking.analytics.FirebaseConsentTracker
import analytics3.FirebaseAnalyticsReporter
import app.errors.Listener
import app.errors.TrackerContextProvider
import app.auth2.AuthApiClient
import app.auth2.AuthSessionManager
import app.auth2.Cipher
import app.core2.getStringForEnvironment
import app.foreground.VisibilityStateSource
import app.foreground2.AppForegroundMonitor
import app.graphql.SubscriptionAppEnum
import app.graphql.SubscriptionStore
import app.graphql.mapper.ImageMapper
import app.session2.NicknameSource
import app.subscription.PlusProductMapper
import app.subscription.SessionAccountIdProvider
import app.subscription.UserIdResolver
import app.session2.StringProvider
import app.subscription.PlusProductSessionMapper
import app.subscription.SubscriptionConfigArgs
import app.subscription.UserPreferences
import app.subscription.UserRepository
import app.subscription.UserSessionManager
import auth.AuthDevicePreferencesConfig
import auth.AuthEventNotifier
import auth.AuthRepository
import auth.AuthInterceptor
import auth.TokenAuthenticator
import authimpl.AuthInterceptorImpl
import authimpl.TokenAuthenticatorImpl
import http.JoynHttpHeaders
import http.JoynHttpHeadersInterceptor
import app.tracking.module.TrackingApiFactory
import cache.CacheManager
import cache.DefaultCacheStore
import coreflags.CoreFeatureFlag
import data.network.ApolloQueryExecutor
import data.network.NetworkingErrorMapper
import de.ixviren.domain.authentication.internal.AuthResponseStore
import de.ixviren.domain.authentication.internal.AuthServiceApi
import device2.StoredInstallationIdSupplier
import network.apollo.ApolloExecutor
import ralsaria.RalsaRiaRepositoryImpl
import ralsaria.RalsaRiaSource
import ralsaria.SettingsProvider
import retrofit2.create
import de.renmezo.prirodor.R
import datadog.DatadogInitializerFactory
import datadog.SdkInitializer

/**
 * The app's component, built by hand from the app's modules and their providers: each value is
 * created on first use and then kept for the life of the application. It also builds the component
 * of each activity ([ActivityComponentImpl]).
 */
class AppComponentImpl(context: Context) : AppComponent, PlatformEntryPoint, ReceiverInjector,
    cx.a_2.ActivityComponentBuilder, chromecast3.ChromecastModuleServices {
    /**
     * If applicationContext returns null, the given context is used instead. The casts to
     * Application further down (FeatureFlagProvider, EasyTracker, AdjustInitializer,
     * AppStartupController, VisibilityStateSource) succeed only when this property ends up holding
     * the Application, and throw ClassCastException when that entry is first requested otherwise.
     */
    private val appContext: Context = context.applicationContext ?: context
    /**
     * Holds the application context for its providers; only buildType below passes it on.
     */
    private val appBuildModule = AppBuildModule(appContext)
    /**
     * One instance is shared by the FeatureFlagProvider, FeatureFlagRepository and
     * FeatureFlagInterest factories, so createClient, createFeatureFlags and collectFlags all run
     * on the same module object.
     */
    private val appConfigModule = AppConfigModule()

    /**
     * Lazy, so the module is consulted on first read. Factories such as ImageLoaderFactory,
     * EasyTracker, Adjust and the feature flags read it when they run and keep the value they got
     * then.
     */
    override val buildType: BuildType by lazy { ConfigProvider2.provideConfigValue(appBuildModule) }

    /**
     * The locator is created and filled on the first read of services, not in the constructor.
     * devicePlatform is declared further down but is also a lazy delegate, so it exists before any
     * factory can read it. An init block placed above that declaration that looked up an entry
     * needing devicePlatform would reach an uninitialised delegate.
     */
    override val services: ServiceLocator by lazy {
        ServiceLocator().apply {
            // AccountUnlinker and DataClearer below both look this storage up instead of building
            // their own, so both work on the same entry.
            registerLazyFactory(ContinueWatchingStorage::class.java) { EngageClusterStorage() }
            registerLazyFactory(UserAgentProvider::class.java) {
                // The last argument is a lambda, so the http.agent system property is read each
                // time the provider calls it; orEmpty turns an unset property into an empty string
                // instead of null. This provider builds its own SharedPrefsStore rather than
                // looking up PreferencesProvider.
                DefaultUserAgentProvider(SharedPrefsStore(appContext), appContext) {
                    System.getProperty("http.agent").orEmpty()
                }
            }
            // workerFactory hands this to ContinueWatchingDeleteClusterWorker. ErrorReportRegistry
            // is passed as an object directly, not looked up.
            registerLazyFactory(AccountUnlinker::class.java) { locator ->
                AccountIdRegistrar(locator[ContinueWatchingStorage::class.java], Sha256AccountIdHash(), ErrorReportRegistry)
            }
            // The executor of ContinueWatchingPublishClusterWorker.
            registerLazyFactory(DataClearer::class.java) { locator ->
                ContinueWatchingUpdater(
                    locator[ContinueWatchingStorage::class.java],
                    locator[UserManager::class.java],
                    locator[StringProvider::class.java],
                    locator[ContinueWatchingSource::class.java],
                    ContinueWatchingConsentStore(locator[PreferencesProvider::class.java]),
                    Sha256AccountIdHash(),
                    locator[NonFatalReportSink::class.java],
                )
            }
            // The playable-asset mapper of the continue-watching list (and of every PlayableVodAssetFragment).
            registerLazyFactory(ImageMapper::class.java) { l ->
                val mappers = ContentMappers(l[NonFatalReportSink::class.java])
                // ContentMappers is built once per run of this factory. All six mapper arguments
                // come from that one instance and share its NonFatalReportSink.
                app.mapper4.ItemMapperImpl(
                    movieMapper = mappers.movieMapper(),
                    episodeMapper = mappers.seasonMapper(),
                    sportsMatchMapper = mappers.episodeMapper(),
                    extraMapper = mappers.extraMapper,
                    compilationItemMapper = mappers.fullAssetMapper(),
                    clipMapper = mappers.assetDetailMapper(),
                )
            }
            // Needs ApolloExecutor, which is registered further down. The lookup is made only when
            // this lambda runs, so registration order does not matter here.
            registerLazyFactory(ContinueWatchingSource::class.java) { l ->
                ContinueWatchingRemoteDataSource(l[ApolloExecutor::class.java], l[ImageMapper::class.java])
            }
            // UserManager is looked up twice, once wrapped in SessionAccountIdProvider and once
            // passed directly; both lookups go to the same registration.
            registerLazyFactory(StringProvider::class.java) { locator ->
                UserIdResolver(
                    locator[DeviceNameSupplier::class.java],
                    SessionAccountIdProvider(locator[UserManager::class.java]),
                    locator[PreferencesProvider::class.java],
                    locator[UserManager::class.java],
                    locator[DispatcherProvider::class.java],
                )
            }
            // DefaultDispatcherProvider is handed to CoreModule. What it returns is what every
            // ioDispatcher() and defaultDispatcher() call in this file reads.
            registerLazyFactory(DispatcherProvider::class.java) {
                CoreModule().provideDispatcherProvider(DefaultDispatcherProvider())
            }
            // Most factories below take this sink for non-fatal errors.
            registerLazyFactory(NonFatalReportSink::class.java) { PlatformModule().providePlatformSettings() }
            registerLazyFactory(StartTimeMeasures::class.java) { StartTimeMeasures() }
            // The entry most factories receive when they ask for PreferencesProvider.
            // AppPreferences, ModelNameSupplier, the consent store and the auth store all go
            // through it.
            registerLazyFactory(PreferencesProvider::class.java) { SharedPrefsStore(appContext) }
            // ModelNameSupplier resolves to StoredPpidSupplier, registered just below.
            registerLazyFactory(AppPreferences::class.java) { locator ->
                SharedAppPreferences(appContext, locator[ModelNameSupplier::class.java], locator[PreferencesProvider::class.java])
            }
            // FirebaseAnalytics.getInstance is called when this factory runs, not when it is
            // registered.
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
            // The tracker handed to the Datadog factory is built from buildType and the
            // BuildFlavor entry above. ThirdPartyInitializer receives the resulting
            // SdkInitializer.
            registerLazyFactory(SdkInitializer::class.java) { locator ->
                DatadogInitializerFactory().create(
                    appContext,
                    TrackerProvider.provideTracker(DatadogModule(), appContext, buildType, locator[BuildFlavor::class.java]),
                )
            }
            // Country feeds the feature-flag event params, the feature-flag rules, the config
            // service's remote source and the localization loader.
            registerLazyFactory(Country::class.java) { ConfigSourceProvider.provideConfigSource(TenantModule()) }
            // The event params combine the manufacturer, the installed version, the device build,
            // Country and a random number generator. createConfig combines them with buildType and
            // the platform, and createClient turns that config into the provider.
            registerLazyFactory(FeatureFlagProvider::class.java) { locator ->
                val eventParams = EventParamsBuilder(
                    PlatformManufacturerProvider(devicePlatform),
                    AppVersion.fromPackageManager(appContext, ""),
                    BuildInfoProvider().readDeviceBuild(),
                    locator[Country::class.java],
                    DefaultRandomNumberGenerator(),
                )
                // appContext is cast to Application here; see the note on appContext.
                appConfigModule.createClient(
                    appContext as Application,
                    appConfigModule.createConfig(buildType, eventParams, devicePlatform),
                )
            }
            // app.config2.FeatureFlags is written out in full because the imported FeatureFlags is
            // featureflags.FeatureFlags, the interface registered on the next line.
            registerLazyFactory(FeatureFlagRepository::class.java) { locator ->
                appConfigModule.createFeatureFlags(
                    FeatureFlagsBehaviorFactory().createBehavior(appContext, buildType),
                    locator[FeatureFlagProvider::class.java],
                    app.config2.FeatureFlags(devicePlatform, locator[Country::class.java], buildType),
                )
            }
            // FeatureFlags resolves to the FeatureFlagRepository entry, so featureFlags() and
            // every FeatureFlags lookup read from the repository built above.
            registerLazyFactory(FeatureFlags::class.java) { locator -> locator[FeatureFlagRepository::class.java] }
            // As app.di3.AppModule.provideConnectivityState: callers get the replaying wrapper.
            registerLazyFactory(ConnectivityState::class.java) { locator ->
                ReplayConnectivityState(DefaultConnectivityState(locator[ConnectivityObservable::class.java]))
            }
            // UrlConfig and UpdateDispatcher take only the application context.
            registerLazyFactory(UrlConfig::class.java) { UrlConfig(appContext) }
            registerLazyFactory(UpdateDispatcher::class.java) { UpdateDispatcher(appContext) }
            // One holder: the splash screen sets the player's timeouts through it, the player reads them.
            registerLazyFactory(ConfigHolder::class.java) { ConfigHolder() }
            // PlayerConfigListener and ConfigProvider (next line) both resolve to the ConfigHolder
            // entry. Building a new ConfigHolder in either lambda would split the splash screen's
            // writes from the player's reads.
            registerLazyFactory(PlayerConfigListener::class.java) { locator -> locator[ConfigHolder::class.java] }
            registerLazyFactory(ConfigProvider::class.java) { locator -> locator[ConfigHolder::class.java] }
            // SubscriptionService is the unpaid implementation in this component.
            registerLazyFactory(SubscriptionService::class.java) { UnpaidSubscriptionService() }
            // DeviceFlags also serves as the apiServicesAvailability of AdvertisingIdFactory and
            // as an argument of ThirdPartyInitializer.
            registerLazyFactory(DeviceFlags::class.java) { CaldaRio(appContext) }
            // The application's own scope: it lives as long as the process, and one failed job
            // does not cancel the others.
            registerLazyFactory(CoroutineScope::class.java) { locator ->
                CoroutineScope(SupervisorJob() + locator[DispatcherProvider::class.java].defaultDispatcher())
            }
            // The same ConfigOverrides entry is filled by AppConfigFiller inside ConfigRepository
            // and passed to AppStartupController.
            registerLazyFactory(ConfigOverrides::class.java) { ConfigOverrides() }
            registerLazyFactory(SessionIdGenerator::class.java) { SessionIdGenerator() }
            // SessionIdProvider resolves to the SessionIdGenerator entry; the event collector's
            // tracker reads session ids through it.
            registerLazyFactory(SessionIdProvider::class.java) { locator -> locator[SessionIdGenerator::class.java] }
            registerLazyFactory(RatingPromptCounter::class.java) { locator ->
                RatingPromptCounter(locator[PreferencesProvider::class.java])
            }
            registerLazyFactory(AssetStateHolder::class.java) { AssetStateHolder() }
            registerLazyFactory(StringSource::class.java) { ContextStringSource(appContext) }
            // The presenter runs on the application's CoroutineScope, so its jobs are not tied to
            // any screen.
            registerLazyFactory(ToastManager::class.java) { locator -> MessagePresenter(locator[CoroutineScope::class.java]) }
            // WebViewVersionChecker reports through the shared sink.
            registerLazyFactory(WebViewVersionChecker::class.java) { locator ->
                WebViewVersionChecker(appContext, locator[NonFatalReportSink::class.java])
            }
            // The base client, with an HTTP cache in cacheDir. Apollo and the auth service derive
            // their clients from it with OkHttp's newBuilder, which adds interceptors to the copy
            // only while sharing the connection pool and dispatcher.
            registerLazyFactory(OkHttpClient::class.java) { OkHttpFactory.instance.createCachedClient(appContext.cacheDir) }
            // The image loader gets buildType as it stands when this factory runs, and the
            // OkHttpClient only through the object below.
            registerLazyFactory(ImageLoaderFactory::class.java) { locator ->
                ImageLoaderFactory(appContext, buildType, object : uw.a_2<OkHttpClient> {
                    // Each get() asks the locator, so the OkHttpClient lookup is deferred to that
                    // call instead of being made while the image loader factory is built.
                    override fun get(): OkHttpClient = locator[OkHttpClient::class.java]
                })
            }
            // As AppModule.provideAssetConfig: the clips flag is read on each call.
            registerLazyFactory(AssetConfig::class.java) { locator ->
                val featureFlags = locator[FeatureFlags::class.java]
                // The FeatureFlags instance is looked up once, when this factory runs, and the
                // lambda captures it.
                AssetConfig { featureFlags.isEnabled(PluggableFeatureFlag.ENABLE_CLIPS_ASSETS) }
            }
            // The GraphQL client on the gateway URL of the app's GraphQlConfig, with GraphQlModule's
            // adapter for the Timestamp scalar.
            registerLazyFactory(apollo.ApolloClient::class.java) { locator ->
                val graphQlConfig = ApiGatewayFactory().createApiGateway(appContext, AppVersion.fromPackageManager(appContext, ""))
                // The base URL comes from the GraphQL config built just above from the installed
                // version. The shared client is copied, so the auth interceptor and authenticator
                // apply to GraphQL calls only.
                apollo.ApolloClient.Builder().baseUrl(graphQlConfig.baseUrl)
                    // The user's token on the operations that ask for it, a new one on a 401 (GraphQlModule.provideOkHttpClient).
                    .okHttpClient(
                        locator[OkHttpClient::class.java].newBuilder().addInterceptor(locator[AuthInterceptor::class.java])
                            .authenticator(locator[TokenAuthenticator::class.java]).build(),
                    )
                    .customScalarAdapters(
                        apollo.api.CustomScalarAdapters.Builder().add(app.graphql.TimestampType.type, data.graphql.SecondsToMillisAdapter).build(),
                    )
                    .build()
            }
            // Only the GraphQL client, the dispatchers and AssetConfig come from the locator. The
            // mappers are new instances per run of this factory, and PlatformContext wraps
            // devicePlatform.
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
            registerLazyFactory(AppLauncherMetadata::class.java) { AppLauncherMetadata(HomeActivity::class.java) }
            // The same NonFatalReportSink instance goes to RadioUrlAdapter and to
            // RadioPlayerTracker. The tracker also gets TimeProvider.System and the IO dispatcher.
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
            // The mini-player state and RadioPlayerNavigationManager (below) both look up
            // RadioPlayer, so both act on the player registered above.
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
            // The tracking engine's client (ErrorReportingFactory: its errors go to the ErrorReporter).
            registerLazyFactory(EasyTracker::class.java) {
                // The config takes its URL from a string resource and its debug switch from
                // buildType, with a queue size of 500, an empty tracker list and no context
                // provider. The cast needs appContext to be the Application.
                ErrorReportingFactory().build(
                    appContext as Application,
                    app.errors.EasyTrackerConfig(
                        url = appContext.getString(de.renmezo.prirodor.R.string.easytracker_url),
                        debug = buildType.isDebug(),
                        queueSize = 500,
                        trackers = emptyList(),
                        contextProvider = null,
                    ),
                    ErrorReporter(),
                )
            }
            // AnalyticsTracker receives this AdNetworkEventTracker as its facebookTracker.
            registerLazyFactory(AdTestToggle::class.java) { AdNetworkEventTracker() }
            // TcfConsent is CmpStorage over the shared preferences; AnalyticsTracker reaches it
            // only through a Provider.
            registerLazyFactory(TcfConsent::class.java) { locator -> CmpStorage(locator[PreferencesProvider::class.java]) }
            // Built on DeviceNameSupplier, which is the StoredInstallationIdSupplier registered
            // further down.
            registerLazyFactory(InstallationIdentity::class.java) { locator ->
                InstallationIdentity(locator[DeviceNameSupplier::class.java])
            }
            // The event collector's API: the app's client with the app's headers, the user's token on the
            // requests that ask for it, and a new token on a 401 (AuthModule's interceptor and authenticator).
            registerLazyFactory(AuthInterceptor::class.java) { locator -> AuthInterceptorImpl(locator[AuthRepository::class.java]) }
            // Like the interceptor above, it is built on AuthRepository. The GraphQL client and
            // the event collector's API both receive these two entries.
            registerLazyFactory(TokenAuthenticator::class.java) { locator -> TokenAuthenticatorImpl(locator[AuthRepository::class.java]) }
            // The headers carry what the UserAgentProvider entry supplies.
            registerLazyFactory(JoynHttpHeadersInterceptor::class.java) { locator ->
                JoynHttpHeadersInterceptor(JoynHttpHeaders(locator[UserAgentProvider::class.java]))
            }
            // All four collaborators come from the locator, so the event collector shares its auth
            // repository and base client with the GraphQL client.
            registerLazyFactory(EventCollectorApi::class.java) { locator ->
                TrackingApiFactory().createEventCollectorApi(
                    appContext,
                    buildType,
                    locator[AuthInterceptor::class.java],
                    locator[JoynHttpHeadersInterceptor::class.java],
                    locator[TokenAuthenticator::class.java],
                    locator[OkHttpClient::class.java],
                )
            }
            // The event collector's tracker (its API comes from TrackingApiFactory).
            registerLazyFactory(app.tracking.events.EventTracker::class.java) { locator ->
                app.tracking.events.EventTracker(
                    locator[EventCollectorApi::class.java],
                    locator[SessionIdProvider::class.java],
                    ApplicationProperties(
                        buildType,
                        AppVersion.fromPackageManager(appContext, ""),
                        appContext.packageName,
                        locator[Environment2::class.java],
                    ),
                    locator[InstallationIdentity::class.java],
                    devicePlatform,
                    locator[CoroutineScope::class.java],
                )
            }
            // The app's tracker: one AnalyticsTracker serves as LegacyTracker and as EventTracker.
            registerLazyFactory(LegacyTracker::class.java) { locator ->
                AnalyticsTracker(
                    easyTracker = easytracker.EasyTracker(locator[EasyTracker::class.java]),
                    eventCollector = locator[app.tracking.events.EventTracker::class.java],
                    firebaseTracker = FirebaseConsentTracker(
                        FirebaseAnalytics.getInstance(appContext),
                        DeviceUserPropertyProvider(AndroidDeviceInfoProvider(appContext)),
                        locator[DispatcherProvider::class.java],
                        AutomationTracker(buildType),
                    ),
                    facebookTracker = locator[AdTestToggle::class.java],
                    nielsenStaticTracker = NoOpListener(),
                    cmpDataStore = Provider { locator[TcfConsent::class.java] },
                    remoteFeatureFlags = Provider { locator[FeatureFlagProvider::class.java] },
                    storageFactory = locator[PreferencesProvider::class.java],
                    visitor = PlatformEventTracker(devicePlatform),
                    advertisingIdClient = Provider { locator[AdvertisingIdSource::class.java] },
                    breadcrumbTracker = NoOpBreadcrumbTracker,
                )
            }
            // tracking.EventTracker, the type imported at the top, resolves to the LegacyTracker
            // entry. The radio tracker, the mini player, browser errors, performance metrics and
            // age verification therefore all send through the one AnalyticsTracker.
            // app.tracking.events.EventTracker is a separate entry, the event collector's.
            registerLazyFactory(EventTracker::class.java) { locator -> locator[LegacyTracker::class.java] }
            // The tracking engine's context (app version, installation, advertising and user ids), for the start-up.
            registerLazyFactory(Listener::class.java) { locator ->
                TrackerContextProvider(
                    client = locator[EasyTracker::class.java],
                    sessionIdsProducer = Provider { locator[InstallationIdentity::class.java] },
                    authManager = Provider { locator[AuthRepository::class.java] },
                    firebaseIdsProvider = Provider {
                        // This Provider builds a new FirebaseAnalyticsReporter on every get(), and
                        // the appVersion Provider below likewise reads AppVersion again on every
                        // get(). The other Providers here look up locator entries.
                        FirebaseAnalyticsReporter(FirebaseAnalytics.getInstance(appContext), locator[NonFatalReportSink::class.java])
                    },
                    appVersion = Provider { AppVersion.fromPackageManager(appContext, "") },
                    nonFatalReporter = locator[NonFatalReportSink::class.java],
                    advertisingIdClient = locator[AdvertisingIdSource::class.java],
                    devicePreferences = locator[AppPreferences::class.java],
                    breadcrumbTracker = NoOpBreadcrumbTracker,
                    dispatchers = locator[DispatcherProvider::class.java],
                )
            }
            // Random.Default is passed in as the reporter's source of random numbers.
            registerLazyFactory(PerformanceMetricsReporter::class.java) { locator ->
                PerformanceMetricsReporter(locator[EventTracker::class.java], Random.Default, locator[DispatcherProvider::class.java])
            }
            // As AdvertisingModule.provideAdvertisingService: the factory picks the fetcher of the device.
            registerLazyFactory(AdvertisingIdSource::class.java) { locator ->
                val advertisingModule = AdvertisingModule()
                // Each platform-specific provider is wrapped in lazyOf, so none is built until the
                // factory calls get() on it. Huawei's slot is Optional.empty(), so no provider
                // exists for it; Google's is present but still deferred.
                advertisingModule.provideAdvertisingService(
                    AdvertisingIdFactory(
                        platform = devicePlatform,
                        apiServicesAvailability = locator[DeviceFlags::class.java],
                        timeProvider = time.TimeProvider.System,
                        storageFactory = locator[PreferencesProvider::class.java],
                        dispatcher = locator[DispatcherProvider::class.java].ioDispatcher(),
                        googleAdvertisingProvider = Optional.of(lazyOf { ProviderCache.provideCache(StorageModule(), appContext) }),
                        huaweiAdvertisingProvider = Optional.empty(),
                        amazonAdvertisingProvider = lazyOf { advertisingModule.provideAndroidAdvertisingProvider(appContext) },
                        macAdvertisingProvider = lazyOf { advertisingModule.provideFallbackAdvertisingProvider() },
                    )
                )
            }
            // The config service: settings come from its API, are kept in a file for when it fails,
            // and fill the ConfigOverrides.
            registerLazyFactory(ConfigRepository::class.java) { locator ->
                val nonFatalReportSink = locator[NonFatalReportSink::class.java]
                // One dispatcher provider serves both the file store's IO work and the remote data
                // source.
                val dispatchers = locator[DispatcherProvider::class.java]
                // The config API's base URL depends on the Environment2 entry, which is fixed to
                // PRODUCTION above.
                val configServiceApi = ConfigServiceFactory.createConfigService(
                    ConfigServiceFactory.getConfigApiUrl(appContext, locator[Environment2::class.java]),
                    buildType,
                    locator[OkHttpClient::class.java],
                )
                // The remote source gets the platform as the enum's name string, while the
                // localization loader below receives LocalizationPlatform.AOS itself.
                ConfigServiceRepository(
                    devicePlatform,
                    ConfigServiceLocalDataSource(
                        AppSettingsStore(appContext, nonFatalReportSink, dispatchers.ioDispatcher()),
                        TimeProvider.System,
                    ),
                    ConfigServiceRemoteDataSource(
                        configServiceApi,
                        AppVersion.fromPackageManager(appContext, ""),
                        locator[Country::class.java],
                        nonFatalReportSink,
                        LocalizationPlatform.AOS.name,
                        dispatchers,
                    ),
                    AppConfigFiller(locator[ConfigOverrides::class.java], nonFatalReportSink),
                )
            }
            // The translations come from the config service's host; the bundled strings stand in
            // for missing keys.
            registerLazyFactory(LocalizationLoader::class.java) { locator ->
                val localizationApi = RetrofitFactory.createRetrofit(
                    ConfigServiceFactory.getConfigApiUrl(appContext, locator[Environment2::class.java]),
                    locator[OkHttpClient::class.java],
                ).newBuilder().addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
                    .create(LocalizationApi::class.java)
                // The Retrofit built above is rebuilt with newBuilder to add the RxJava2 call
                // adapter. That adds the adapter only to the rebuilt instance and leaves the one
                // returned by createRetrofit as it was.
                LocalizationLoader(
                    TranslationsRepository(localizationApi),
                    Localization(StringResourceProvider(appContext)),
                    AppVersion.fromPackageManager(appContext, ""),
                    locator[Country::class.java],
                    LocalizationPlatform.AOS,
                    locator[FeatureFlags::class.java],
                    locator[NonFatalReportSink::class.java],
                )
            }
            // Requesting this entry resolves ConfigRepository, LocalizationLoader,
            // AdvertisingIdSource, ConfigOverrides and FeatureFlags, and through them their own
            // dependencies.
            registerLazyFactory(AppStartupController::class.java) { locator ->
                AppStartupController(
                    appContext as Application,
                    locator[ConfigRepository::class.java],
                    locator[LocalizationLoader::class.java],
                    locator[AdvertisingIdSource::class.java],
                    locator[NonFatalReportSink::class.java],
                    locator[ConfigOverrides::class.java],
                    locator[FeatureFlags::class.java],
                    NotificationChannelHelper(appContext),
                )
            }
            // The web player is downloaded into the app's bundle folder.
            registerLazyFactory(PlayerDownloadStore::class.java) { locator ->
                val playerModule = PlayerModule(locator[OkHttpClient::class.java])
                // PlayerModule is built once per run of this factory, on the shared client. It
                // supplies both the file handler on appContext and the version finder passed to
                // PlayerProvider.
                PlayerProvider.providePlayer(playerModule, playerModule.providePlayerFileHandler(appContext), playerModule.provideVersionFinder())
            }
            // One error source: the launchers report a missing browser to it, the screens collect it.
            registerLazyFactory(MutableBrowserErrorEvents::class.java) { locator ->
                MutableBrowserErrorEvents(locator[EventTracker::class.java])
            }
            // BrowserProvider resolves to the MutableBrowserErrorEvents entry, so the screens read
            // the same events that the two launchers below write.
            registerLazyFactory(BrowserProvider::class.java) { locator -> locator[MutableBrowserErrorEvents::class.java] }
            registerLazyFactory(UrlOpener::class.java) { locator ->
                IntentUriLauncher(appContext, locator[NonFatalReportSink::class.java], locator[MutableBrowserErrorEvents::class.java])
            }
            // CustomTabsUriLauncher receives the UrlOpener entry, which is the IntentUriLauncher
            // above, plus the same error events.
            registerLazyFactory(UriConsumer::class.java) { locator ->
                CustomTabsUriLauncher(
                    appContext,
                    locator[UrlOpener::class.java],
                    CustomTabsHelper(appContext),
                    locator[NonFatalReportSink::class.java],
                    locator[MutableBrowserErrorEvents::class.java],
                )
            }
            // Download access is decided from the signed-in user and the feature flags.
            registerLazyFactory(DownloadModeProvider::class.java) { locator ->
                DownloadAccessChecker(locator[UserManager::class.java], locator[FeatureFlags::class.java])
            }
            // collectFlags is called on the shared appConfigModule when this entry is first
            // requested.
            registerLazyFactory(FeatureFlagInterest::class.java) { locator ->
                FeatureFlagInfoReporter(
                    locator[app.tracking.events.EventTracker::class.java],
                    locator[FeatureFlags::class.java],
                    appConfigModule.collectFlags(),
                )
            }
            // Sign-in (AuthModule.provideAuthService on the app's OkHttp client; AppModule.provideDeviceInfo
            // forces the session id as anonymous device id) and the signed-in user.
            registerLazyFactory(DeviceNameSupplier::class.java) { locator ->
                StoredInstallationIdSupplier(locator[PreferencesProvider::class.java])
            }
            // The notifier is handed both to AuthSessionManager and to AppStartupInitializer as
            // its authTracker, each of which looks up this one entry.
            registerLazyFactory(AuthEventNotifier::class.java) { AuthEventNotifier() }
            // One observable for the connectivity state and for LifecycleConnectivityObserver, which
            // registers it while the app is in the foreground.
            registerLazyFactory(ConnectivityObservable::class.java) { ConnectivityObservable(appContext) }
            // The toggle keeps its state through the shared preferences and is passed to
            // ThirdPartyInitializer.
            registerLazyFactory(app.gate.TrackingToggle::class.java) { locator ->
                app.gate.TrackingToggle(app.gate.SharedPrefsToggleStore(locator[PreferencesProvider::class.java]))
            }
            // Looking this up resolves its whole chain: flags, the tracking toggle, device flags,
            // start-time measures, the tracker context Listener and the Datadog SdkInitializer.
            registerLazyFactory(app.startup.ThirdPartyInitializer::class.java) { locator ->
                app.startup.ThirdPartyInitializer(
                    appContext,
                    locator[FeatureFlags::class.java],
                    locator[app.gate.TrackingToggle::class.java],
                    buildType,
                    locator[DeviceFlags::class.java],
                    locator[StartTimeMeasures::class.java],
                    locator[Listener::class.java],
                    locator[SdkInitializer::class.java],
                )
            }
            // The app's start (MobileApplication.onCreate runs initialize()): the third-party libraries,
            // Adjust, Braze and the process lifecycle observers.
            registerLazyFactory(app.startup.AppStartupInitializer::class.java) { locator ->
                app.startup.AppStartupInitializer(
                    // As AppProvidersModule.provideInitializer: this build type runs nothing of its own.
                    buildTypeSpecificInitializer = object : app.startup.Initializer {
                        override fun initialize() {}
                    },
                    joynBrazeManager = app.braze.inappreview.JoynBrazeManager(
                        appContext,
                        com.braze.ui.inappmessage.BrazeInAppMessageManager.getInstance(),
                        locator[FeatureFlags::class.java],
                        com.braze.Braze.getInstance(appContext),
                    ),
                    adjustInitializer = app.tracking10.AdjustInitializer(
                        appContext as Application,
                        buildType,
                        app.tracking10.AdjustToken(appContext.getString(R.string.adjust_app_token)),
                        app.tracking.module.AdjustConfigFactory(),
                    ),
                    connectivityLifecycleManager = uihelpers.LifecycleConnectivityObserver(
                        locator[ConnectivityObservable::class.java],
                    ),
                    processLifecycleTracker = tracking.nielsen.AppLifecycleObserver(
                        locator[LegacyTracker::class.java],
                        locator[AuthRepository::class.java],
                        locator[DispatcherProvider::class.java],
                    ),
                    libraryInitializer = locator[app.startup.ThirdPartyInitializer::class.java],
                    appStartupCheck = de.ixviren.mobile.app.startup.StartupCheck(),
                    authTracker = locator[AuthEventNotifier::class.java],
                    eventCollector = locator[app.tracking.events.EventTracker::class.java],
                )
            }
            // The session id is read from AppPreferences once, when this factory runs. The same
            // AuthDevicePreferencesConfig goes to both AuthApiClient and AuthResponseStore.
            registerLazyFactory(AuthRepository::class.java) { locator ->
                val authDevicePreferences = AuthDevicePreferencesConfig(locator[AppPreferences::class.java].getSessionId())
                // The endpoint is picked from four string resources by getStringForEnvironment.
                // Without the lambda interceptor, looking up AuthInterceptor here would ask the
                // locator for AuthRepository while this very factory is still running.
                val authServiceApi = RetrofitFactory.createRetrofit(
                    appContext.getStringForEnvironment(
                        R.string.auth_endpoint_prod, R.string.auth_endpoint_stage, R.string.auth_endpoint_dev, R.string.auth_endpoint_test,
                    ),
                    // The user's token on the logout calls (AuthModule's auth client); the interceptor is looked up per
                    // call, as it needs this repository itself.
                    locator[OkHttpClient::class.java].newBuilder()
                        .addInterceptor { chain -> locator[AuthInterceptor::class.java].intercept(chain) }.build(),
                ).create<AuthServiceApi>()
                // The session manager combines the API client, the response store with its Cipher
                // and p20.TimeProvider, the shared notifier, the sink and the application scope.
                AuthSessionManager(
                    AuthApiClient(
                        authServiceApi,
                        locator[DispatcherProvider::class.java].ioDispatcher(),
                        locator[DeviceNameSupplier::class.java],
                        authDevicePreferences,
                        BuildInfoProvider().readDeviceBuild(),
                    ),
                    AuthResponseStore(
                        locator[PreferencesProvider::class.java],
                        authDevicePreferences,
                        p20.TimeProvider(),
                        Cipher(),
                        locator[NonFatalReportSink::class.java],
                    ),
                    locator[AuthEventNotifier::class.java],
                    locator[NonFatalReportSink::class.java],
                    locator[CoroutineScope::class.java],
                )
            }
            // ContinueWatchingSource and UserRepository reach the GraphQL client through this
            // entry, which pairs it with the IO dispatcher and NetworkingErrorMapper.
            registerLazyFactory(ApolloExecutor::class.java) { locator ->
                ApolloQueryExecutor(
                    locator[DispatcherProvider::class.java].ioDispatcher(),
                    locator[apollo.ApolloClient::class.java],
                    NetworkingErrorMapper(),
                )
            }
            // Needs the Application cast. UserSessionManager receives this entry as its
            // VisibilityStateSource.
            registerLazyFactory(VisibilityStateSource::class.java) { AppForegroundMonitor(appContext as Application) }
            registerLazyFactory(CacheManager::class.java) { DefaultCacheStore() }
            // featureFlags is captured once, and ENABLE_SUBSCRIPTIONS is read again on each
            // SettingsProvider call.
            registerLazyFactory(RalsaRiaSource::class.java) { locator ->
                val featureFlags = locator[FeatureFlags::class.java]
                RalsaRiaRepositoryImpl(
                    locator[ConfigRepository::class.java],
                    SettingsProvider { featureFlags.isEnabled(CoreFeatureFlag.ENABLE_SUBSCRIPTIONS) },
                )
            }
            // UserSessionManager reloads the user when HomeActivity comes back to the foreground.
            registerLazyFactory(UserManager::class.java) { locator ->
                val userPreferences = UserPreferences(locator[PreferencesProvider::class.java])
                // ralsaRia is captured, and NicknameSource reads its emailDomains.domains on each
                // call instead of once.
                val ralsaRia = locator[RalsaRiaSource::class.java]
                // HomeActivity is named here by a string literal, so renaming or moving the class
                // does not update it. The string must stay equal to HomeActivity's fully qualified
                // name.
                UserSessionManager(
                    locator[AuthRepository::class.java],
                    userPreferences,
                    UserRepository(
                        locator[ApolloExecutor::class.java],
                        PlusProductSessionMapper(PlusProductMapper(), userPreferences, NicknameSource { ralsaRia.emailDomains.domains }),
                        locator[AuthRepository::class.java],
                        SubscriptionConfigArgs(SubscriptionStore.IAP_GOOGLE, SubscriptionAppEnum.MOBILE),
                    ),
                    locator[VisibilityStateSource::class.java],
                    listOf("de.ixviren.mobile.app.navigation.HomeActivity"),
                    locator[CacheManager::class.java],
                    locator[NonFatalReportSink::class.java],
                    locator[DispatcherProvider::class.java],
                )
            }
            // The feature registrations come last. Their factories can look up any entry above,
            // and each receives appContext except registerRegWallServices.
            registerStartServices(appContext)
            registerDeeplinkServices(appContext)
            registerHomeServices(appContext)
            registerContentServices(appContext)
            registerPlaybackServices(appContext)
            registerDownloadServices(appContext)
            registerTabServices(appContext)
            registerDiscoverServices(appContext)
            registerPelvetecServices(appContext)
            registerDeeplinkProxyServices(appContext)
            registerDownloadServices2(appContext)
            registerDownloadErrorServices(appContext)
            registerLiveServices(appContext)
            registerLegalServices(appContext)
            registerCatalogServices(appContext)
            registerPlayback2Services(appContext)
            registerGridServices(appContext)
            registerPersonalisationServices(appContext)
            registerLiveBlockServices(appContext)
            registerBookmarkServices(appContext)
            registerLaneServices(appContext)
            registerMovieDetailServices(appContext)
            registerSeriesDetailServices(appContext)
            registerHeroLaneServices(appContext)
            registerLivePageServices(appContext)
            registerResumeServices(appContext)
            registerCompilationServices(appContext)
            registerMediaPlayerServices(appContext)
            registerLegacyGridServices(appContext)
            registerSearchServices(appContext)
            registerSettingsServices(appContext)
            registerAuthenticationServices(appContext)
            registerAccountServices(appContext)
            registerFeedbackServices(appContext)
            registerPelvetecDetailServices(appContext)
            registerEditorialPageServices(appContext)
            registerHeroServices(appContext)
            registerLiveChannelServices(appContext)
            registerEpgServices(appContext)
            registerPlaybackScreenServices(appContext)
            registerPlaybackPresenterServices(appContext)
            registerPlaybackTrackerServices(appContext)
            registerEditorialLanesServices(appContext)
            registerSportsCompetitionServices(appContext)
            registerLiveFragmentServices(appContext)
            registerPlusServices(appContext)
            // Registers VerificationScreenFactory as an AgeVerificationCoordinator with a
            // PinStateHolder of its own and the shared tracking.EventTracker.
            registerAgeVerificationServices(appContext)
            registerRegWallServices()
        }
    }

    /** Creates the continue-watching workers by class name, with their executors from [services]. */
    override val workerFactory: AppWorkerFactory by lazy {
        // Maps a worker's class name to a lambda that builds it. Because the locator lookup sits
        // inside the lambda, services is read only when that worker is built.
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

    /**
     * One AndroidDevicePlatform serves the factories above and getPlatform().
     */
    private val devicePlatform: DevicePlatform by lazy { AndroidDevicePlatform(appContext) }

    /** A provider made on the first get() and kept, as the modules' Lazy values are. */
    private fun <T> lazyOf(create: () -> T): uw.a_2<T> = object : uw.a_2<T> {
        // Kotlin's lazy runs create at most once, synchronised, on the first get(), and later
        // calls return that value. If create throws, nothing is stored and the next get() tries
        // again.
        private val value by lazy(create)

        override fun get(): T = value
    }

    override fun getPlatform(): DevicePlatform = devicePlatform

    /**
     * Read from resources on each call.
     */
    override fun receiverApplicationId(): String = appContext.getString(R.string.cast_receiver_application_id)

    /**
     * Goes through the locator, so it returns what the FeatureFlags entry resolves to: the
     * FeatureFlagRepository.
     */
    override fun featureFlags(): FeatureFlags = services[FeatureFlags::class.java]

    /**
     * Builds a new ActivityComponentImpl on every call from this component and the activity;
     * nothing is kept per activity here.
     */
    override fun activityComponent(activity: Activity): Any = ActivityComponentImpl(this, activity)

    override fun inject(receiver: BroadcastReceiver) {
        // Only AppUpdateReceiver gets anything; any other receiver is left as it is.
        if (receiver is AppUpdateReceiver) {
            // The Provider defers the UserAgentProvider lookup until the receiver calls get().
            receiver.userAgentProvider = Provider { services[UserAgentProvider::class.java] }
        }
    }
}
