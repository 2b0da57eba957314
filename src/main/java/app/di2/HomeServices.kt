/*
 * Registers factories for the home activity's services. Most of them look up their dependencies
 * through the locator inside the factory lambda, so those lookups happen only when the lambda
 * runs. Several registrations chain into each other. The ChromecastButtonController behind
 * ChromecastView feeds the cast state store and layout controller, and the DalraDexClient behind
 * JoynMeClient feeds DalraDexRequestsManager. DestinationRouter and MessageBus are also served
 * under ModeStateHolder and SearchQueryProvider. The locator's country and environment choose the
 * interactivity tenant, the backend and whether a tracking log consumer is added.
 */
package app.di2

import activityservices.ActivityService
import ads.nonce.AdNonceTracker
import android.app.Application
import android.content.Context
import android.os.Build
import app.braze.inappreview.JoynBrazeManager
import app.cast.dialog.ChromecastStateStore
import app.chromecast2.ChromecastButtonController
import app.legacy.navigation.LegacyNavigationRouter
import app.legacy.navigation.NavigationController
import app.legacy.navigation.NavigationOpener
import app.legacy.navigation.OpenerArgs
import cast.player.CastStateLayoutController
import cast.player.ChromecastLayoutController
import de.ixviren.mobile.fsk.FskConfig
import screenopener.LiveTvScreenOpener
import screenopener.SubHomeScreenOpener
import app.connectivity.ConnectivityState
import app.download.DownloadButtonController
import app.download.DownloadErrorHandler
import app.download.DownloadManager2
import app.download2.DownloadPresenter2
import app.coroutines.DispatcherProvider
import app.dalradex.DalraDexClient
import app.dalradex.DalraDexConfig
import app.dalradex.Environment
import app.dalradex.Tenant
import app.dalradex.requests.DalraDexRequestsManager
import app.favorites2.SearchQueryProvider
import app.gate.TrackingToggle
import app.nonfatal.NonFatalReportSink
import app.pelrarex.PelraRexViewModel
import app.pelrarex.TopShotConfig
import app.pelrarex.TopShotWebBridge
import app.pelrarex.WebAppEvent
import androidx.activity.compose.ManagedActivityResultLauncher as ActivityLauncher
import app.playback2.DestinationHolder
import app.player2.PlayerConfigLoader
import app.player2.ToolkitInitializer
import com.velririx.vvsplayer.toolkit.g_2
import app.playback2.DestinationRouter
import app.promo.PelraRexProviderImpl
import app.reminder.MessageBus
import app.session2.UserManager
import app.tracking.list.TrackingEventQueue
import app.tracking10.LegacyTracker
import app.tracking2.TrackingConsentController
import app.tracking2.TrackingConsumer
import app.tracking2.TrackingEventConsumers
import app.tracking2.TrackingEventSources
import app.tracking2.TrackingLogger
import app.version.AppVersion
import app.warning.AppVersionChecker
import app.warning.UserInfoScreenChecker
import app.warning.UserScreenCounter
import auth.AuthRepository
import chromecast2.ChromecastView
import client.JoynMeClient
import config2.ConfigRepository
import dalradex.DalraDexFacade
import de.ixviren.mobile.app.search.v2.VoiceSearchIntentResolver
import dalradex.DalraDexProxy
import device2.AndroidDevicePlatform
import device2.PlatformManufacturerProvider
import environment.Environment2
import featureflags.FeatureFlagProvider
import featureflags.FeatureFlags
import featureflags.RemoteFlagContextMapper
import featureflags.UserAttributesProvider
import kotlinx.coroutines.CoroutineScope
import playback2.ModeStateHolder
import preferences.PreferencesProvider
import py.Country
import servicelocator.ServiceLocator
import sessionservices.SessionService
import toast.ToastManager
import tracking.EventTracker
import userattributes.UserAttributesSource
import userrequests.JoynMeUserRequestsConsumer

/** Registers the services that HomeActivity's other services asks the app's component for. */
internal fun ServiceLocator.registerHomeServices(appContext: Context) {
    // HomeActivity holds these two and calls nothing of them.
    registerLazyFactory(ActivityService::class.java) { object : ActivityService {} }
    // Objects with no overrides compile only because ActivityService and SessionService declare no
    // abstract members, so any member called runs the interface's own default.
    registerLazyFactory(SessionService::class.java) { object : SessionService {} }
    // The editorial lanes queue their visibility events here; they reach the legacy tracker.
    registerLazyFactory(TrackingEventQueue::class.java) { locator -> TrackingEventQueue(locator[LegacyTracker::class.java]) }
    // As PlaybackAnalyticsModule.provideNonceClient, on the io dispatcher.
    registerLazyFactory(AdNonceTracker::class.java) { locator ->
        AdNonceTracker.create(appContext, locator[DispatcherProvider::class.java].ioDispatcher(), 0)
    }
    // Casting is a device this build does not drive: the view that reports no device.
    registerLazyFactory(ChromecastView::class.java) { ChromecastButtonController() }
    // Both cast consumers get the ChromecastView from the locator, which is the
    // ChromecastButtonController registered just above.
    registerLazyFactory(ChromecastStateStore::class.java) { locator -> ChromecastStateStore(locator[ChromecastView::class.java]) }
    // The layout controller also takes the locator's CoroutineScope, the same key the download
    // presenter, the promo view model and the web bridge use.
    registerLazyFactory(ChromecastLayoutController::class.java) { locator ->
        CastStateLayoutController(locator[ChromecastView::class.java], locator[CoroutineScope::class.java])
    }
    // The screens opened by name: live TV and the sub-homes through the deep links' openers; a cast
    // request opens nothing while no cast session is connected, which the no-op cast view never is.
    registerLazyFactory(NavigationController::class.java) { locator ->
        LegacyNavigationRouter(
            locator[LiveTvScreenOpener::class.java],
            object : NavigationOpener<OpenerArgs.ChromecastOpenerArgs> {
                // The expression body returns Unit, so every ChromecastOpenerArgs passed here is
                // dropped.
                override fun open(params: OpenerArgs.ChromecastOpenerArgs) = Unit
            },
            locator[SubHomeScreenOpener::class.java],
            locator[NonFatalReportSink::class.java],
        )
    }
    // The download button of the detail pages, on the downloads of DownloadManager2.
    registerLazyFactory(DownloadButtonController::class.java) { locator ->
        DownloadPresenter2(
            locator[DownloadManager2::class.java],
            locator[ToastManager::class.java],
            locator[DownloadErrorHandler::class.java],
            locator[ConnectivityState::class.java],
            locator[CoroutineScope::class.java],
        )
    }
    // The player toolkit, set up with the player configuration of the environment when HomeActivity resumes;
    // its logging in production stays off.
    registerLazyFactory(ToolkitInitializer::class.java) { locator ->
        val playerConfigModule = PlayerConfigModule()
        // One PlayerConfigModule serves both the player configuration and the mapping of the
        // AndroidDevicePlatform device type. The cast of appContext to Application requires the
        // context passed to registerHomeServices to be the Application itself; any other Context
        // throws ClassCastException when this factory runs.
        ToolkitInitializer(
            appContext,
            g_2(),
            PlayerConfigurationProvider.providePlayerConfiguration(
                playerConfigModule, appContext, locator[Environment2::class.java], locator[TrackingToggle::class.java],
            ),
            playerConfigModule.mapDeviceType(AndroidDevicePlatform(appContext).deviceType),
            PlayerConfigLoader(appContext as Application),
            false,
        )
    }
    // The queries of the search intents HomeActivity receives, for the search screen.
    registerLazyFactory(VoiceSearchIntentResolver::class.java) { locator ->
        VoiceSearchIntentResolver(locator[DispatcherProvider::class.java])
    }
    // The FskModule made here fills the two age rating URL templates with the locator's Country id
    // in lower case.
    registerLazyFactory(FskConfig::class.java) { locator ->
        FskProvider.provideFsk(FskModule(appContext), locator[Country::class.java])
    }
    // The facade and the proxy take no constructor arguments, so they read nothing from the
    // locator.
    registerLazyFactory(DalraDexFacade::class.java) { DalraDexFacade() }
    registerLazyFactory(DalraDexProxy::class.java) { DalraDexProxy() }
    // The interactivity client: one instance for the app, on the production backend of the app's country.
    registerLazyFactory(JoynMeClient::class.java) { locator ->
        val tenant = when (locator[Country::class.java]) {
            // The when has no else branch, so as an expression it compiles only while these three
            // cases cover every Country; adding a country means adding its tenant here.
            Country.GERMANY -> Tenant.JOYN_DE
            Country.AUSTRIA -> Tenant.JOYN_AT
            Country.SWITZERLAND -> Tenant.JOYN_CH
        }
        // Only Environment2.PRODUCTION selects the production backend; every other environment
        // maps to INTEGRATION.
        val environment =
            if (locator[Environment2::class.java] == Environment2.PRODUCTION) Environment.PRODUCTION else Environment.INTEGRATION
        DalraDexClient.create(DalraDexConfig(environment, tenant, null), appContext)
    }
    // The JoynMeClient looked up here is the DalraDexClient created by the factory above, with the
    // tenant and backend of the app's country and environment.
    registerLazyFactory(DalraDexRequestsManager::class.java) { locator ->
        DalraDexRequestsManager(
            locator[JoynMeClient::class.java],
            locator[AuthRepository::class.java],
            locator[UserManager::class.java],
            JoynMeUserRequestsConsumer(),
            locator[DispatcherProvider::class.java],
        )
    }
    // Both Braze objects come from the Braze SDK's getInstance accessors, so this manager works on
    // the SDK's shared instances rather than building its own.
    registerLazyFactory(JoynBrazeManager::class.java) { locator ->
        JoynBrazeManager(
            appContext,
            com.braze.ui.inappmessage.BrazeInAppMessageManager.getInstance(),
            locator[FeatureFlags::class.java],
            com.braze.Braze.getInstance(appContext),
        )
    }
    // One holder: the player routes its navigation requests into it, PlaybackNavigator reads them.
    registerLazyFactory(DestinationRouter::class.java) { DestinationHolder() }
    // The DestinationHolder is served under both keys: asking for ModeStateHolder returns whatever
    // the DestinationRouter lookup returns.
    registerLazyFactory(ModeStateHolder::class.java) { locator -> locator[DestinationRouter::class.java] }
    // The reminders' status messages: the scheduler posts them, the home screen shows them.
    registerLazyFactory(MessageBus::class.java) { MessageBus() }
    // Same pattern: the search query provider is the MessageBus lookup.
    registerLazyFactory(SearchQueryProvider::class.java) { locator -> locator[MessageBus::class.java] }
    // Combines the country, a screen counter kept in preferences, the device manufacturer, the
    // running API level from Build.VERSION.SDK_INT and an app version checker that reports to the
    // non-fatal sink.
    registerLazyFactory(UserInfoScreenChecker::class.java) { locator ->
        UserInfoScreenChecker(
            locator[Country::class.java],
            UserScreenCounter(locator[PreferencesProvider::class.java]),
            PlatformManufacturerProvider(AndroidDevicePlatform(appContext)),
            Build.VERSION.SDK_INT,
            AppVersionChecker(AppVersion.fromPackageManager(appContext, ""), locator[NonFatalReportSink::class.java]),
        )
    }
    // The promo sheet; its page comes from AppProvidersModule.provideCdnConfig.
    registerLazyFactory(PelraRexViewModel::class.java) { locator ->
        PelraRexViewModel(
            TopShotConfig("https://cdn.example/", null, null),
            locator[EventTracker::class.java],
            locator[FeatureFlags::class.java],
            object : TopShotWebBridge.TopShotBridgeFactory {
                // Each create call builds a new bridge around the given permission launcher and
                // action callback, and does its locator lookups at that time, not when the view
                // model is built.
                override fun create(
                    storagePermissionRequester: ActivityLauncher<String, Boolean>,
                    onAction: (WebAppEvent) -> Unit,
                ) = TopShotWebBridge(
                    storagePermissionRequester,
                    onAction,
                    appContext,
                    locator[CoroutineScope::class.java],
                    locator[ToastManager::class.java],
                    locator[AuthRepository::class.java],
                    locator[EventTracker::class.java],
                    locator[NonFatalReportSink::class.java],
                )
            },
            ConfigProvider2.provideConfigValue(AppBuildModule(appContext)),
            locator[CoroutineScope::class.java],
            PelraRexProviderImpl(locator[ConfigRepository::class.java]),
            locator[NonFatalReportSink::class.java],
            locator[ToastManager::class.java],
        )
    }
    // Served by a UserAttributesProvider built from the user manager, the feature flag provider, a
    // new RemoteFlagContextMapper, the non-fatal sink and the locator's CoroutineScope.
    registerLazyFactory(UserAttributesSource::class.java) { locator ->
        UserAttributesProvider(
            locator[UserManager::class.java],
            locator[FeatureFlagProvider::class.java],
            locator[NonFatalReportSink::class.java],
            RemoteFlagContextMapper(),
            locator[CoroutineScope::class.java],
        )
    }
    // As AppModule.provideScreenTrackers: the log consumer outside production.
    registerLazyFactory(TrackingConsumer::class.java) { locator ->
        TrackingConsentController(
            locator[TrackingToggle::class.java],
            TrackingEventSources(
                locator[app.connectivity.ConnectivityObservable::class.java],
                locator[app.foreground.VisibilityStateSource::class.java],
            ),
            TrackingEventConsumers(
                if (locator[Environment2::class.java].isNotProduction()) listOf(TrackingLogger.logger) else emptyList()
            ),
        )
    }
}
