/*
 * Supplies the dependencies of one activity and of the views and fragments inside it. The get and
 * provider helpers read the application's service locator, at once or on demand. A few
 * activity-bound objects sit in lazy properties: the bottom navigation controller, the directions
 * builder, the playback launcher and navigator, the deeplink handler, the media UI controller and
 * the consent controller. Each is made on first use and then shared by every inject method here
 * and by each fragment component this class creates. viewModelFactory wraps the activity's default
 * factory and builds four ViewModel classes from the same locator.
 */
package app.di2

import activityservices.ActivityService
import ads.nonce.AdNonceTracker
import analytics.FirebaseUserPropertiesHelper
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.billing2.SubscriptionService
import app.braze.inappreview.InAppReviewTracker
import app.braze.inappreview.JoynBrazeManager
import app.cast.dialog.ChromecastStateStore
import app.connectivity.ConnectivityState
import app.continuewatching.ContinueWatchingStarter
import app.coroutines.DispatcherProvider
import app.dalradex.requests.DalraDexRequestsManager
import app.deeplink.AccountDeeplinkHandler
import app.deeplink.AppSettingsDeeplinkHandler
import app.deeplink.AssetDeeplinkHandler
import app.deeplink.ChannelsDeeplinkHandler
import app.deeplink.CollectionDeeplinkHandler
import app.deeplink.DeeplinkHandler
import app.deeplink.DeeplinkProcessors
import app.deeplink.DiscoveryDeeplinkProcessor
import app.deeplink.FeedbackSettingsDeeplinkProcessor
import app.deeplink.GoogleTvDeeplinkProcessor
import app.deeplink.HomeDeeplinkProcessor
import app.deeplink.HomeTabsDeeplinkProcessor
import app.deeplink.InteractivityDeeplinkProcessor
import app.deeplink.LiveTvDeeplinkHandler
import app.deeplink.MovieDeeplinkHandler
import app.deeplink.PelvetecDeeplinkHandler
import app.deeplink.PlayDeeplinkHandler
import app.deeplink.PublicBroadcasterDeeplinkHandler
import app.deeplink.SearchDeeplinkHandler
import app.deeplink.SeriesDeeplinkHandler
import app.deeplink.SettingsDeeplinkHandler
import app.deeplink.SubHomeDeeplinkHandler
import app.deeplink.UserSettingsDeeplinkHandler
import app.deeplink.WebDeeplinkProcessor
import app.download.DownloadButtonController
import app.ui.format.EpisodeFormatter
import de.ixviren.mobile.app.detail.series.format.tabs.folgen.FormatSeasonLaneView
import de.ixviren.mobile.app.detail.series.format.tabs.folgen.FormatSeasonLaneViewInjector
import de.ixviren.mobile.app.detail.series.format.tabs.folgen.FormatSeasonLaneViewMembersInjector
import de.ixviren.mobile.app.epg.lane.EpgTilesLaneView
import de.ixviren.mobile.app.epg.lane.EpgTilesLaneViewInjector
import de.ixviren.mobile.app.epg.lane.EpgTilesLaneViewMembersInjector
import app.download.DownloadErrorHandler
import app.download.DownloadManager2
import app.download.DownloadModeProvider
import app.eltenia.ElteNiaViewModel
import app.favorites2.SearchQueryProvider
import app.home.HomeViewModel
import app.identity.UniversalIdProvider
import app.legacy.navigation.NavigationController
import app.navigation5.PendingPathStore
import app.network2.ImageLoaderFactory
import app.nonfatal.NoOpBreadcrumbTracker
import app.nonfatal.NonFatalReportSink
import app.pelrarex.PelraRexViewModel
import app.player.UrlConfig
import app.player.config.PlayerConfigListener
import app.player2.ToolkitInitializer
import app.prefs.AppPreferences
import app.reminder.AlarmPermissionHandler
import app.reminder.AlarmReminderScheduler
import app.reminder.MessageBus
import app.favorites2.ReminderRepository
import app.playerlaunch.PlaybackLauncher
import de.ixviren.mobile.app.mediaplayer.MediaPlayerDataMapper
import playback2.PlaybackController as PlaybackController2
import app.session.SessionIdGenerator
import app.session2.UserManager
import app.tracking10.LegacyTracker
import app.tracking2.TrackingConsumer
import app.tracking3.IntentListener
import app.ui.NavigationHelper
import app.ui.util.StringSource
import app.warning.UserInfoScreenChecker
import app.warning.WebViewVersionChecker
import appupdate.UpdateDispatcher
import auth.AuthRepository
import browser.BrowserProvider
import browser.UriConsumer
import browser.UrlOpener
import de.ixviren.interactivity.eve.ui.component.LinkButton
import de.ixviren.interactivity.eve.ui.component.LinkButtonInjector
import build.flavor.BuildFlavor
import de.ixviren.mobile.app.playback.PlaybackActivity
import de.ixviren.mobile.app.playback.PlaybackActivity_GeneratedInjector
import de.ixviren.mobile.app.playback.PlaybackActivity_MembersInjector
import de.ixviren.mobile.app.playback.PlaybackViewModel
import business.BusinessContextSession
import cast.player.ChromecastLayoutController
import chromecast2.ChromecastView
import config2.ConfigOverrides
import dalradex.DalraDexFacade
import dalradex.DalraDexProxy
import datadog.SdkInitializer
import de.ixviren.mobile.app.chromecast.ChromecastExpandableController
import de.ixviren.mobile.app.chromecast.ChromecastExpandableControllerInjector
import de.ixviren.mobile.app.legacyui.RatingPromptCounter
import castui.MediaUiController
import app.di3.ScreenModule
import chromecast2.ChromecastActiveSource
import de.renmezo.pluggable.player.ui.controls.MediaRouteButtonWrapperView
import de.renmezo.pluggable.player.ui.controls.MediaRouteButtonWrapperViewInjector
import javax.inject.Provider
import de.ixviren.mobile.app.navigation.BottomNavController
import de.ixviren.mobile.app.navigation.DirectionsBuilder
import de.ixviren.mobile.app.mediaplayer.JoynPlayerActivity
import de.ixviren.mobile.app.mediaplayer.JoynPlayerActivityInjector
import app.tracking.list.TrackingEventQueue
import de.ixviren.mobile.app.editorial.view.genre.GenreLaneInjector
import de.ixviren.mobile.app.editorial.view.LaneView
import de.ixviren.mobile.app.editorial.view.LaneViewInjector
import de.ixviren.mobile.app.editorial.view.LaneViewMembersInjector
import uihelpers.LaneVisibilityNotifier
import de.ixviren.mobile.app.editorial.view.genre.GenreLaneMembersInjector
import de.ixviren.mobile.app.editorial.view.genre.GenreLaneView
import de.ixviren.mobile.app.pelvetec.LiveHeaderView
import de.ixviren.mobile.app.pelvetec.LiveHeaderViewInjector
import de.ixviren.mobile.app.pelvetec.LiveHeaderViewMembersInjector
import de.ixviren.mobile.app.mediaplayer.JoynPlayerActivityMembersInjector
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.navigation.HomeActivityInjector
import de.ixviren.mobile.app.navigation.HomeActivityMembersInjector
import de.ixviren.mobile.app.playback.PlaybackController
import de.ixviren.mobile.app.playback.PlaybackNavigator
import de.ixviren.mobile.app.search.v2.VoiceSearchIntentResolver
import de.ixviren.mobile.app.splash.AppStartupController
import de.ixviren.mobile.app.splash.SplashActivity
import de.ixviren.mobile.app.splash.SplashActivityComponent
import de.ixviren.mobile.app.splash.SplashActivity_MembersInjector
import de.ixviren.mobile.app.splash.SplashViewModel
import de.ixviren.mobile.cmp.CmpController
import de.ixviren.mobile.fsk.FskConfig
import de.ixviren.player.core.js.PlayerDownloadStore
import device2.DeviceFlags
import di.LazyProvider
import environment.Environment2
import feature.flags.FeatureFlagInterest
import featureflags.FeatureFlagProvider
import featureflags.FeatureFlags
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import de.ixviren.mobile.app.navigation.BottomNavMenu
import kotlinx.coroutines.launch
import screenopener.LiveTvScreenOpener
import kotlinx.coroutines.CoroutineScope
import performance.metrics.PerformanceMetricsReporter
import playback2.ModeStateHolder
import player.ads.AdSdkStarter
import player.state.AssetStateHolder
import py.Country
import app.bookmarks.BookmarkRepository
import app.playback.ui.PlaybackTrackingFactory
import de.ixviren.mobile.app.editorial.view.bookmark.BookmarkLaneInjector
import de.ixviren.mobile.app.editorial.view.bookmark.BookmarkLaneMembersInjector
import de.ixviren.mobile.app.editorial.view.bookmark.BookmarkLaneView
import de.ixviren.mobile.app.editorial.view.personalization.SportsSelectionLaneInjector
import de.ixviren.mobile.app.editorial.view.personalization.SportsSelectionLaneMembersInjector
import de.ixviren.mobile.app.editorial.view.personalization.SportsSelectionLaneView
import de.ixviren.mobile.app.personalization.PersonalizationSelectionManager
import de.ixviren.mobile.app.sport.personalisation.StartPersonalisationLaneView
import de.ixviren.mobile.app.sport.personalisation.StartPersonalisationLaneViewComponent
import de.ixviren.mobile.app.sport.personalisation.StartPersonalisationLaneView_MembersInjector
import de.ixviren.mobile.app.editorial.view.featured.FeaturedLaneInjector
import de.ixviren.mobile.app.editorial.view.featured.FeaturedLaneMembersInjector
import de.ixviren.mobile.app.editorial.view.featured.FeaturedLaneView
import de.ixviren.mobile.app.editorial.view.highlight.HighlightLaneInjector
import de.ixviren.mobile.app.editorial.view.highlight.HighlightLaneMembersInjector
import de.ixviren.mobile.app.editorial.view.resume.ResumeLaneInjector
import de.ixviren.mobile.app.editorial.view.resume.ResumeLaneMembersInjector
import de.ixviren.mobile.app.editorial.view.resume.ResumeLaneView
import de.ixviren.mobile.app.editorial.view.highlight.HighlightLaneView
import de.ixviren.mobile.app.editorial.view.hero.HeroLaneInjector
import de.ixviren.mobile.app.editorial.view.hero.HeroLaneMembersInjector
import de.ixviren.mobile.app.editorial.view.hero.HeroLaneView
import de.ixviren.mobile.app.editorial.view.interactive.InteractiveLaneInjector
import de.ixviren.mobile.app.editorial.view.interactive.InteractiveLaneMembersInjector
import de.ixviren.mobile.app.editorial.view.interactive.InteractiveLaneView
import de.ixviren.mobile.app.epg.channeltab.NewEpgChannelSwitchView
import de.ixviren.mobile.app.epg.channeltab.NewEpgChannelSwitchViewInjector
import de.ixviren.mobile.app.epg.channeltab.NewEpgChannelSwitchViewMembersInjector
import de.ixviren.mobile.app.epg.EpgNowView
import de.ixviren.mobile.app.epg.EpgNowViewInjector
import de.ixviren.mobile.app.epg.EpgNowViewMembersInjector
import de.ixviren.mobile.app.live.ChannelTabStore
import de.ixviren.mobile.app.live.LivePage
import de.ixviren.mobile.app.live.LivePageComponent
import de.ixviren.mobile.app.live.LivePageInjector
import app.favoritechannels.FavoriteChannelsBottomSheet
import app.favoritechannels.FavoriteChannelsBottomSheetInjector
import app.favorites2.ChannelsRepository
import app.favorites2.FavoriteChannelsContentHost
import app.localization.Localization
import orientation.ActivityOrientationController
import de.ixviren.mobile.fsk.NotOldEnoughView
import de.ixviren.mobile.fsk.NotOldEnoughViewInjector
import de.ixviren.mobile.fsk.PinSettingsView
import de.ixviren.mobile.fsk.PinSettingsViewInjector
import editorial.lanes.EditorialPathStorage
import de.ixviren.mobile.app.editorial.view.live.LiveLaneInjector
import de.ixviren.mobile.app.editorial.view.live.LiveLaneMembersInjector
import de.ixviren.mobile.app.editorial.view.live.LiveLaneView
import de.renmezo.pluggable.core.cover.ImageUrlResolver
import device2.DevicePlatform
import uihelpers.AdsMarkingGate
import uihelpers.GradientFactory
import de.ixviren.mobile.app.editorial.view.watchassistant.WatchAssistantLaneInjector
import de.ixviren.mobile.app.editorial.view.watchassistant.WatchAssistantLaneView
import de.ixviren.mobile.app.navigation.Directions
import assistant.WatchAssistantTooltipVisibilityStore
import uihelpers.IntegerEventSource
import radio.RadioPlayerNavigationManager
import radio.mini.player.RadioMiniPlayerStateSource
import servicelocator.ServiceLocator
import sessionservices.SessionService
import startup.StartTimeMeasures
import toast.ToastManager
import tracking.EventTracker
import userattributes.UserAttributesSource
import ads.testing.AdTestToggle
import app.cmp.CmpBridge
import app.cmp.CmpDialogPresenter
import app.cmp.CmpDisplayState
import app.cmp.CmpStorage
import app.cmp.ConsentSynchronizer
import app.cmp.WebViewFactory
import app.device.DeviceUserPropertyProvider
import app.easytracker2.AndroidDeviceInfoProvider
import app.easytracker2.EasyTracker
import app.tracking10.AutomationTracker
import com.google.firebase.analytics.FirebaseAnalytics
import de.renmezo.prirodor.R
import preferences.PreferencesProvider
import tracking.analytics.FirebaseConsentTracker

/**
 * The component of one activity, built by [AppComponentImpl.activityComponent] when the activity's
 * base class first asks for its generated component. Application-wide values come from the
 * application's [ServiceLocator]; the bottom navigation and what steers it are made once per
 * activity. Its ViewModels are created here too; any other ViewModel is left to the activity's
 * default factory.
 */
class ActivityComponentImpl(
    private val appComponent: AppComponentImpl,
    val activity: Activity,
) : bx.a_2.ViewModelFactoryOwner, SplashActivityComponent, HomeActivityInjector,
    ChromecastExpandableControllerInjector, MediaRouteButtonWrapperViewInjector, cx.g_2.FragmentComponentBuilder,
    JoynPlayerActivityInjector, LiveHeaderViewInjector, GenreLaneInjector,
    LiveLaneInjector, HighlightLaneInjector, FeaturedLaneInjector, BookmarkLaneInjector,
    StartPersonalisationLaneViewComponent, SportsSelectionLaneInjector, LaneViewInjector, FormatSeasonLaneViewInjector,
    WatchAssistantLaneInjector,
    EpgTilesLaneViewInjector, HeroLaneInjector, InteractiveLaneInjector, ResumeLaneInjector,
    NewEpgChannelSwitchViewInjector, EpgNowViewInjector, LivePageComponent,
    FavoriteChannelsBottomSheetInjector, NotOldEnoughViewInjector, PinSettingsViewInjector, LinkButtonInjector,
    de.renmezo.pluggable.player.ui.full_featured.FullFeaturedPlayerViewInjector,
    de.renmezo.pluggable.player.ui.player.PlayerViewInjector, PlaybackActivity_GeneratedInjector,
    de.renmezo.pluggable.player.ui.watchnext.WatchNextRecommendationOverlayViewInjector,
    de.renmezo.pluggable.player.ui.controls.ControlsViewInjector {
    /**
     * A getter rather than a stored field, so every read goes through appComponent and sees the
     * locator it holds at that moment.
     */
    private val services: ServiceLocator
        get() = appComponent.services

    /**
     * Each fragment component gets this activity's bottomNavController and cmpController, so
     * fragments and the activity steer one navigation and one consent dialog. Reading them here
     * creates them if they were not made yet. The fragment argument is not passed on.
     */
    override fun fragmentComponent(fragment: Fragment): Any =
        FragmentComponentImpl(appComponent, activity, bottomNavController, cmpController)

    /**
     * The reified type lets callers write get<EventTracker>(); the locator is asked at the moment
     * of the call.
     */
    private inline fun <reified T : Any> get(): T = services[T::class.java]

    /**
     * The lookup waits until the consumer calls get() on the Provider, and runs again on each such
     * call.
     */
    private inline fun <reified T : Any> provider(): Provider<T> = Provider { services[T::class.java] }

    /**
     * Every member that uses this cast expects the activity to be a FragmentActivity; any other
     * activity fails with ClassCastException at the first such use.
     */
    private val fragmentActivity: FragmentActivity
        get() = activity as FragmentActivity

    /**
     * Made on first use from the activity, then shared: the directions builder, the playback
     * launcher and navigator, two deeplink processors, the fragment components and many lane
     * injectors all hold this one instance.
     */
    private val bottomNavController by lazy {
        BottomNavController(fragmentActivity, get<EventTracker>(), get<FeatureFlags>())
    }

    private val directionsBuilder by lazy {
        // Shares bottomNavController with the rest of the component, so the routes it builds act
        // on the same navigation.
        DirectionsBuilder(bottomNavController, get<NonFatalReportSink>(), get<FeatureFlags>(), activity)
    }

    /** Opens the player: the omni player's controller when its flag is on, else the player screens. */
    private val playbackLauncher: PlaybackController by lazy {
        // PlaybackController2 and ChromecastView go in as Providers, so the launcher resolves them
        // only when it uses them. MediaPlayerDataMapper is new for each launcher, which means once
        // per activity.
        PlaybackLauncher(
            get<NavigationController>(), get<FeatureFlags>(), directionsBuilder, provider<PlaybackController2>(),
            bottomNavController, provider<ChromecastView>(), MediaPlayerDataMapper(),
        )
    }

    private val playbackNavigator by lazy {
        // ModeStateHolder and the report sink come from the locator; the navigation is this
        // activity's.
        PlaybackNavigator(bottomNavController, get<ModeStateHolder>(), get<NonFatalReportSink>())
    }

    /**
     * Most processors come from the locator. Only the public broadcaster and home tab processors
     * are built here, because they need this activity's bottomNavController.
     */
    private val deeplinkProcessors by lazy {
        DeeplinkProcessors(
            homeDeepLinkProcessor = get<HomeDeeplinkProcessor>(),
            interactivityDeeplinkProcessor = get<InteractivityDeeplinkProcessor>(),
            liveTvDeeplinkProcessor = get<LiveTvDeeplinkHandler>(),
            seriesDeeplinkProcessor = get<SeriesDeeplinkHandler>(),
            searchDeeplinkProcessor = get<SearchDeeplinkHandler>(),
            movieDeeplinkProcessor = get<MovieDeeplinkHandler>(),
            compilationDeeplinkProcessor = get<AssetDeeplinkHandler>(),
            channelDeeplinkProcessor = get<ChannelsDeeplinkHandler>(),
            settingsOverviewDeeplinkProcessor = get<SettingsDeeplinkHandler>(),
            appSettingsDeeplinkProcessor = get<AppSettingsDeeplinkHandler>(),
            userSettingsDeeplinkProcessor = get<UserSettingsDeeplinkHandler>(),
            feedbackSettingsDeeplinkProcessor = get<FeedbackSettingsDeeplinkProcessor>(),
            webpageDeeplinkProcessor = get<WebDeeplinkProcessor>(),
            mediaPlayerDeeplinkProcessor = get<PlayDeeplinkHandler>(),
            subHomeDeeplinkProcessor = get<SubHomeDeeplinkHandler>(),
            discoveryItemDeeplinkProcessor = get<DiscoveryDeeplinkProcessor>(),
            pelvetecDeeplinkProcessor = get<PelvetecDeeplinkHandler>(),
            pelvetecLandingPageDeeplinkProcessor =
                PublicBroadcasterDeeplinkHandler(get<StringSource>(), bottomNavController, get<FeatureFlags>()),
            collectionDeeplinkProcessor = get<CollectionDeeplinkHandler>(),
            routeDeeplinkProcessor = get<AccountDeeplinkHandler>(),
            homeTabsDeeplinkProcessor =
                HomeTabsDeeplinkProcessor(get<StringSource>(), bottomNavController, get<PendingPathStore>()),
            googleTvDeeplinkProcessor = get<GoogleTvDeeplinkProcessor>(),
            featureFlags = get<FeatureFlags>(),
        )
    }

    /**
     * The processors are passed as a lambda, so DeeplinkProcessors and its more than twenty
     * locator lookups are made only when the handler first reads them. The lifecycleScope ties the
     * handler's coroutines to this activity.
     */
    private val deeplinkHandler by lazy {
        DeeplinkHandler(
            { deeplinkProcessors },
            bottomNavController,
            get<NonFatalReportSink>(),
            get<BusinessContextSession>(),
            fragmentActivity.lifecycleScope,
        )
    }

    /**
     * The event collector is app.tracking.events.EventTracker, a different type from the
     * tracking.EventTracker used elsewhere in this class; the consent handler is the shared
     * cmpController.
     */
    override fun injectActivity(activity: JoynPlayerActivity) {
        JoynPlayerActivityMembersInjector.injectFeatureFlags(activity, get<FeatureFlags>())
        JoynPlayerActivityMembersInjector.injectEventCollector(activity, get<app.tracking.events.EventTracker>())
        JoynPlayerActivityMembersInjector.injectCmpHandler(activity, cmpController)
    }

    override fun injectPlaybackActivity(playbackActivity: PlaybackActivity) {
        PlaybackActivity_MembersInjector.injectBrowser(playbackActivity, get<UriConsumer>())
        PlaybackActivity_MembersInjector.injectCmpHandler(playbackActivity, cmpController)
        // A new AlarmReminderScheduler is built for this activity. The same construction appears
        // in injectHomeActivity and for the EPG tile lane, and each call yields a separate
        // instance over the same locator values.
        PlaybackActivity_MembersInjector.injectReminderActionDispatcher(
            playbackActivity,
            AlarmReminderScheduler(
                get<ReminderRepository>(), fragmentActivity, get<LegacyTracker>(),
                AlarmPermissionHandler(fragmentActivity), get<MessageBus>(),
            ),
        )
    }

    /**
     * Most splash members get Providers, so their lookups wait until the activity reads them.
     * Country, the ad SDK starter, the image loader factory, the report sink, the tracker and the
     * intent listener are resolved at once.
     */
    override fun inject(activity: SplashActivity) {
        SplashActivity_MembersInjector.setStartTimeMeasures(activity, provider<StartTimeMeasures>())
        SplashActivity_MembersInjector.setLegacyTracker(activity, provider<LegacyTracker>())
        SplashActivity_MembersInjector.setUserManager(activity, provider<UserManager>())
        SplashActivity_MembersInjector.setDeviceFlags(activity, provider<DeviceFlags>())
        // The build type is not in the locator; the Provider reads it from appComponent when
        // asked.
        SplashActivity_MembersInjector.setBuildType(activity, Provider { appComponent.buildType })
        SplashActivity_MembersInjector.setBuildFlavor(activity, provider<BuildFlavor>())
        SplashActivity_MembersInjector.setCountry(activity, get<Country>())
        SplashActivity_MembersInjector.setAdSdkStarter(activity, get<AdSdkStarter>())
        SplashActivity_MembersInjector.setImageLoaderFactory(activity, get<ImageLoaderFactory>())
        SplashActivity_MembersInjector.setNonFatalReportSink(activity, get<NonFatalReportSink>())
        SplashActivity_MembersInjector.setEventTracker(activity, get<EventTracker>())
        SplashActivity_MembersInjector.setIntentListener(activity, get<IntentListener>())
    }

    /**
     * Each HomeActivityMembersInjector call receives the value that member takes, whatever the
     * method is called. Reading deeplinkHandler, bottomNavController, directionsBuilder,
     * playbackLauncher and playbackNavigator here creates them if no earlier injection did.
     */
    override fun injectHomeActivity(homeActivity: HomeActivity) {
        val a = homeActivity
        HomeActivityMembersInjector.injectDeepLinkHandler(a, get<AssetStateHolder>())
        HomeActivityMembersInjector.injectSplashNavigator(a, get<DalraDexFacade>())
        HomeActivityMembersInjector.injectSubscriptionHandler(a, get<DalraDexProxy>())
        HomeActivityMembersInjector.injectConsentManager(a, cmpController)
        HomeActivityMembersInjector.injectErrorReporter(a, get<AdNonceTracker>())
        HomeActivityMembersInjector.injectDispatcher(a, get<ChromecastView>())
        HomeActivityMembersInjector.injectEventBus(a, get<ChromecastStateStore>())
        HomeActivityMembersInjector.injectCastManager(a, get<FeatureFlags>())
        HomeActivityMembersInjector.injectImageLoader(a, deeplinkHandler)
        HomeActivityMembersInjector.injectSessionTimer(a, get<NavigationController>())
        HomeActivityMembersInjector.injectPlaybackController(a, get<UniversalIdProvider>())
        HomeActivityMembersInjector.injectDeviceInfo(a, bottomNavController)
        HomeActivityMembersInjector.injectAdsManager(a, directionsBuilder)
        // A new NavigationHelper over this activity's own fragment manager.
        HomeActivityMembersInjector.injectLocaleProvider(a, NavigationHelper(fragmentActivity.supportFragmentManager))
        HomeActivityMembersInjector.injectFeatureFlags(a, get<ConfigOverrides>())
        HomeActivityMembersInjector.injectPlayerFactory(a, playbackLauncher)
        HomeActivityMembersInjector.injectPlaybackState(a, playbackNavigator)
        HomeActivityMembersInjector.injectTimeProvider(a, get<UriConsumer>())
        // activityService and sessionService are plain property assignments, not members injector
        // calls.
        a.activityService = get<ActivityService>()
        HomeActivityMembersInjector.injectNetworkMonitor(a, get<AppPreferences>())
        HomeActivityMembersInjector.injectNetworkClient(a, get<ToolkitInitializer>())
        // The anonymous object puts off the VoiceSearchIntentResolver lookup until its get is
        // called, and repeats it on each call.
        HomeActivityMembersInjector.injectVoiceSearchIntentResolver(a, object : uw.a_2<VoiceSearchIntentResolver> {
            override fun get(): VoiceSearchIntentResolver = services[VoiceSearchIntentResolver::class.java]
        })
        HomeActivityMembersInjector.injectPresenterProvider(a, get<SessionIdGenerator>())
        HomeActivityMembersInjector.injectPreferences(a, get<AuthRepository>())
        HomeActivityMembersInjector.injectDownloadManager(a, get<NonFatalReportSink>())
        // The build type again comes from appComponent, not from the locator.
        HomeActivityMembersInjector.injectConfigProvider(a, appComponent.buildType)
        HomeActivityMembersInjector.injectStartupTracker(a, get<ToastManager>())
        HomeActivityMembersInjector.injectLegacyNavigator(a, get<RatingPromptCounter>())
        a.sessionService = get<SessionService>()
        HomeActivityMembersInjector.injectLifecycleHelper(a, get<LegacyTracker>())
        HomeActivityMembersInjector.injectUserRepository(a, get<UserInfoScreenChecker>())
        HomeActivityMembersInjector.injectAppRouter(a, get<RadioPlayerNavigationManager>())
        // This is a second scheduler, separate from the one built in injectPlaybackActivity.
        HomeActivityMembersInjector.injectSessionManager(
            a,
            AlarmReminderScheduler(
                get<ReminderRepository>(), fragmentActivity, get<LegacyTracker>(),
                AlarmPermissionHandler(fragmentActivity), get<MessageBus>(),
            ),
        )
        // InAppReviewTracker is built from this activity and the manager taken from the locator;
        // the same manager is injected on its own on the next line.
        HomeActivityMembersInjector.injectProfileService(
            a, InAppReviewTracker(fragmentActivity, get<JoynBrazeManager>(), NoOpBreadcrumbTracker),
        )
        HomeActivityMembersInjector.injectAccountService(a, get<JoynBrazeManager>())
        HomeActivityMembersInjector.injectNavigationRouter(a, get<WebViewVersionChecker>())
        HomeActivityMembersInjector.injectAnalyticsTracker(a, get<TrackingConsumer>())
        HomeActivityMembersInjector.injectSettingsStore(a, get<UserManager>())
        // Live TV opened by a lane's card or a page's live card: the live tab, whose player shows the stored channel.
        fragmentActivity.lifecycleScope.launch {
            // repeatOnLifecycle starts collecting each time the activity reaches STARTED and
            // cancels it when it drops below. A live-tab request that arrives while the activity
            // is stopped is therefore not acted on here. Every request collected selects the LIVE
            // menu with true as the second argument.
            fragmentActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                get<LiveTvScreenOpener>().liveTabRequests.collect { bottomNavController.selectMenu(BottomNavMenu.LIVE, true) }
            }
        }
    }

    /** The cast controller above the bottom navigation; its play/pause binding belongs to this activity. */
    override fun injectChromecastExpandableController(view: ChromecastExpandableController) {
        // The view model is the ChromecastStateStore itself; the tracker comes from the locator.
        view.viewModel = get<ChromecastStateStore>()
        view.tracker = get<LegacyTracker>()
        // A Provider over the lazy mediaUiController, so the controller is made only when the view
        // first asks for it, and then reused.
        view.controller = Provider { mediaUiController }
    }

    /**
     * One per activity, built from the activity and shared by every cast controller view this
     * component injects.
     */
    private val mediaUiController by lazy { MediaUiController(activity) }

    /** The standard lane of the editorial pages: its covers open their detail pages, its link the lane's grid. */
    override fun injectView(laneView: LaneView) {
        LaneViewMembersInjector.injectNavigator(laneView, bottomNavController)
        LaneViewMembersInjector.injectTagsVisibilityChecker(laneView, get<AdsMarkingGate>())
        LaneViewMembersInjector.injectLanesVisibilityHandler(laneView, get<LaneVisibilityNotifier>())
        LaneViewMembersInjector.injectCollector(laneView, get<TrackingEventQueue>())
        LaneViewMembersInjector.injectChromecastInteractor(laneView, get<ChromecastView>())
        LaneViewMembersInjector.injectDirectionsBuilder(laneView, directionsBuilder)
        // A new PlaybackTrackingFactory for each lane, built around an ImageUrlResolver for this
        // activity's device type. The hero, highlight and resume lanes build the same thing.
        LaneViewMembersInjector.injectVodPlaybackUtility(
            laneView, PlaybackTrackingFactory(ImageUrlResolver.create(DevicePlatform.fromContext(activity).deviceType)),
        )
        LaneViewMembersInjector.injectUserSessionManager(laneView, get<UserManager>())
        LaneViewMembersInjector.injectNavigationController(laneView, get<NavigationController>())
        LaneViewMembersInjector.injectTracker(laneView, get<LegacyTracker>())
        // Playback goes through the shared playbackLauncher, which the hero, highlight and resume
        // lanes also use.
        LaneViewMembersInjector.injectPlaybackNavigator(laneView, playbackLauncher)
        // app.playback2.PlaybackController is a separate type from the launcher's
        // PlaybackController above.
        LaneViewMembersInjector.injectPlaybackService(laneView, get<app.playback2.PlaybackController>())
    }

    /** The hero lane of the editorial pages: its cards open their detail pages or play, behind the subscription and registration walls. */
    /** The EPG's channel switch: its dialogs in the activity's fragments, tracked. */
    override fun inject(view: NewEpgChannelSwitchView) {
        // The activity's fragment manager, so the view's dialogs belong to the activity rather
        // than to any fragment.
        NewEpgChannelSwitchViewMembersInjector.injectFragmentManager(view, fragmentActivity.supportFragmentManager)
        NewEpgChannelSwitchViewMembersInjector.injectDispatcher(view, get<LegacyTracker>())
    }

    /** The live page's EPG list: the live tab's channels, tabs and favourites, tracked; its sheet in the activity's fragments. */
    override fun injectEpgNowView(view: EpgNowView) {
        // Navigates through the shared bottomNavController; the other values come from the
        // locator.
        EpgNowViewMembersInjector.injectNavigator(view, bottomNavController)
        EpgNowViewMembersInjector.injectTimeZone(view, get<ChannelsRepository>())
        EpgNowViewMembersInjector.injectLocale(view, get<TrackingEventQueue>())
        EpgNowViewMembersInjector.injectLiveSource(view, get<ChannelTabStore>())
        // The activity's fragment manager again, so the favourites sheet opens at the activity
        // level.
        EpgNowViewMembersInjector.injectFragmentManager(view, fragmentActivity.supportFragmentManager)
        EpgNowViewMembersInjector.injectSchedule(view, get<FavoriteChannelsContentHost>())
        EpgNowViewMembersInjector.injectPlayback(view, get<LegacyTracker>())
    }

    /** The live page: its navigation, last selected channel, cast state, tracking, connectivity and the activity's orientation. */
    override fun injectPage(livePage: LivePage) {
        // The page's navigation is the legacy NavigationController from the locator, not
        // bottomNavController.
        LivePageInjector.injectNavigator(livePage, get<NavigationController>())
        LivePageInjector.injectLastSelectedChannelStore(livePage, get<FavoriteChannelsContentHost>())
        LivePageInjector.injectChromecastViewStateProvider(livePage, get<ChromecastStateStore>())
        LivePageInjector.injectTracker(livePage, get<LegacyTracker>())
        LivePageInjector.injectConnectivityState(livePage, get<ConnectivityState>())
        // A new ActivityOrientationController for each page, over this activity.
        LivePageInjector.injectOrientation(livePage, ActivityOrientationController(activity))
    }

    /** The live page's age-rating overlay: the bars it hides, its help page in the browser, tracked. */
    override fun injectNotOldEnoughView(view: NotOldEnoughView) {
        // ScreenModule is created only to call provideScreenController, so each overlay gets a new
        // controller for this activity.
        view.systemUiHelper = app.di3.ScreenModule().provideScreenController(activity)
        // FskUrlProvider and Browser are new for each view, built over the locator's FskConfig and
        // UriConsumer.
        view.fskUrlProvider = links.FskUrlProvider(get<FskConfig>())
        view.browser = web.Browser(get<UriConsumer>())
        view.tracker = get<LegacyTracker>()
    }

    /** The live page's PIN overlay, injected as the age-rating overlay. */
    override fun injectFullFeaturedPlayerView(fullFeaturedPlayerView: de.renmezo.pluggable.player.ui.full_featured.FullFeaturedPlayerView) =
        services.injectFullFeaturedPlayer(fullFeaturedPlayerView, activity)

    /**
     * The player views are filled by ServiceLocator extension functions; the activity goes along
     * so they can build values tied to it.
     */
    override fun injectPlayerView(playerView: de.renmezo.pluggable.player.ui.player.PlayerView) =
        services.injectPlayerView(playerView, activity)

    /**
     * As above, the controls view is passed with this activity.
     */
    override fun injectControlsView(view: de.renmezo.pluggable.player.ui.controls.BaseControlsView) =
        services.injectControlsView(view, activity)

    /**
     * The watch-next overlay is the only player view whose injector takes no activity.
     */
    override fun injectWatchNextRecommendationOverlayView(view: de.renmezo.pluggable.player.ui.watchnext.WatchNextRecommendationOverlayView) =
        services.injectWatchNextRecommendationOverlay(view)

    /**
     * The same four members as NotOldEnoughView; each is new except the tracker, which comes from
     * the locator.
     */
    override fun injectPinSettingsView(view: PinSettingsView) {
        view.systemUiHelper = app.di3.ScreenModule().provideScreenController(activity)
        view.fskUrlProvider = links.FskUrlProvider(get<FskConfig>())
        view.browser = web.Browser(get<UriConsumer>())
        view.tracker = get<LegacyTracker>()
    }

    /** The favourite channels sheet of the EPG list. */
    override fun inject(sheet: FavoriteChannelsBottomSheet) {
        // Glide.with on the activity ties the sheet's image requests to the activity's lifecycle.
        sheet.glide = com.bumptech.glide.Glide.with(fragmentActivity)
        sheet.platform = DevicePlatform.fromContext(activity)
        sheet.orientation = ActivityOrientationController(activity)
        sheet.localization = get<Localization>()
        // The sheet shares the activity's bottomNavController, so its navigation acts on the same
        // tabs.
        sheet.bottomNavController = bottomNavController
    }

    /**
     * Playback goes through the shared playbackLauncher; the clock slot gets a new
     * PlaybackTrackingFactory for this activity's device type.
     */
    override fun inject(view: HeroLaneView) {
        HeroLaneMembersInjector.injectImageProvider(view, get<ChromecastView>())
        HeroLaneMembersInjector.injectRouter(view, directionsBuilder)
        HeroLaneMembersInjector.injectLogger(view, get<EditorialPathStorage>())
        HeroLaneMembersInjector.injectAnalytics(view, get<NavigationController>())
        HeroLaneMembersInjector.injectPlaybackController(view, playbackLauncher)
        HeroLaneMembersInjector.injectResourceProvider(view, get<LegacyTracker>())
        HeroLaneMembersInjector.injectClock(
            view, PlaybackTrackingFactory(ImageUrlResolver.create(DevicePlatform.fromContext(activity).deviceType)),
        )
    }

    /** The interactive lane of the editorial pages: its cards and its header's link open the interactivity details. */
    override fun inject(view: InteractiveLaneView) {
        // Tabs and routes are the activity's shared bottomNavController and directionsBuilder; the
        // rest come from the locator.
        InteractiveLaneMembersInjector.injectNavigator(view, bottomNavController)
        InteractiveLaneMembersInjector.injectScheduler(view, get<TrackingEventQueue>())
        InteractiveLaneMembersInjector.injectRouter(view, directionsBuilder)
        InteractiveLaneMembersInjector.injectAnalytics(view, get<NavigationController>())
        InteractiveLaneMembersInjector.injectResourceProvider(view, get<LegacyTracker>())
    }

    /** The genre lane of the editorial pages: its grid opens the genre, and its covers are tracked as they show. */
    override fun inject(view: GenreLaneView) {
        // Same wiring as the interactive lane: shared navigation and directions, tracking from the
        // locator.
        GenreLaneMembersInjector.injectNavigator(view, bottomNavController)
        GenreLaneMembersInjector.injectScheduler(view, get<TrackingEventQueue>())
        GenreLaneMembersInjector.injectRouter(view, directionsBuilder)
        GenreLaneMembersInjector.injectAnalytics(view, get<NavigationController>())
        GenreLaneMembersInjector.injectResourceProvider(view, get<LegacyTracker>())
    }

    /** The live lane of the editorial pages: its channel cards open live TV. */
    override fun injectLiveLane(view: LiveLaneView) {
        LiveLaneMembersInjector.injectNavigator(view, bottomNavController)
        LiveLaneMembersInjector.injectLocale(view, get<TrackingEventQueue>())
        // A new GradientFactory for each lane.
        LiveLaneMembersInjector.injectImageLoader(view, GradientFactory())
        LiveLaneMembersInjector.injectTracker(view, get<NavigationController>())
        LiveLaneMembersInjector.injectAnalytics(view, get<Country>())
        LiveLaneMembersInjector.injectPlayback(view, get<LegacyTracker>())
    }

    /** The highlight lane: its cards' watch button plays, its bookmark button follows the user's bookmarks. */
    override fun inject(view: HighlightLaneView) {
        // Bookmarks come from the locator's BookmarkRepository, so this lane and the bookmark lane
        // use the same repository.
        HighlightLaneMembersInjector.injectPreferences(view, get<BookmarkRepository>())
        HighlightLaneMembersInjector.injectNavigator(view, bottomNavController)
        HighlightLaneMembersInjector.injectImageProvider(view, get<ChromecastView>())
        HighlightLaneMembersInjector.injectScheduler(view, get<TrackingEventQueue>())
        HighlightLaneMembersInjector.injectViewTracker(view, get<ConnectivityState>())
        HighlightLaneMembersInjector.injectRouter(view, directionsBuilder)
        HighlightLaneMembersInjector.injectFeatureFlags(view, get<DispatcherProvider>())
        HighlightLaneMembersInjector.injectFormatter(view, get<FeatureFlags>())
        HighlightLaneMembersInjector.injectAnalytics(view, get<NavigationController>())
        // Plays through the shared playbackLauncher, like the hero and resume lanes.
        HighlightLaneMembersInjector.injectPlaybackController(view, playbackLauncher)
        HighlightLaneMembersInjector.injectComponentManager(view, get<AdsMarkingGate>())
        HighlightLaneMembersInjector.injectResourceProvider(view, get<LegacyTracker>())
        HighlightLaneMembersInjector.injectItemMapper(view, get<UserManager>())
        // A new PlaybackTrackingFactory for this activity's device type, as in the other lanes.
        HighlightLaneMembersInjector.injectClock(
            view, PlaybackTrackingFactory(ImageUrlResolver.create(DevicePlatform.fromContext(activity).deviceType)),
        )
    }

    /** The resume lane: its cards play where the user stopped, or open the registration wall first. */
    override fun injectResumeLane(view: ResumeLaneView) {
        ResumeLaneMembersInjector.injectNavigator(view, bottomNavController)
        ResumeLaneMembersInjector.injectSessionStore(view, get<ChromecastView>())
        ResumeLaneMembersInjector.injectHandler(view, get<TrackingEventQueue>())
        ResumeLaneMembersInjector.injectRouter(view, directionsBuilder)
        ResumeLaneMembersInjector.injectPreferences(view, get<NavigationController>())
        ResumeLaneMembersInjector.injectPlayback(view, playbackLauncher)
        ResumeLaneMembersInjector.injectContentSource(view, get<AdsMarkingGate>())
        // A new EpisodeFormatter for each lane, over the locator's StringSource.
        ResumeLaneMembersInjector.injectClock(view, EpisodeFormatter(get<StringSource>()))
        ResumeLaneMembersInjector.injectAnalytics(view, get<LegacyTracker>())
        // Again a new PlaybackTrackingFactory for this activity's device type.
        ResumeLaneMembersInjector.injectFavorites(
            view, PlaybackTrackingFactory(ImageUrlResolver.create(DevicePlatform.fromContext(activity).deviceType)),
        )
    }

    /** The featured lane: its covers open their detail pages, "See all" its grid. */
    override fun inject(view: FeaturedLaneView) {
        // Navigation and directions are the activity's shared instances.
        FeaturedLaneMembersInjector.injectNavigator(view, bottomNavController)
        FeaturedLaneMembersInjector.injectScheduler(view, get<TrackingEventQueue>())
        FeaturedLaneMembersInjector.injectRouter(view, directionsBuilder)
        FeaturedLaneMembersInjector.injectFormatter(view, get<FeatureFlags>())
        // A new GradientFactory for each lane, as in the live lane.
        FeaturedLaneMembersInjector.injectLaneDataMapper(view, GradientFactory())
        FeaturedLaneMembersInjector.injectAnalytics(view, get<NavigationController>())
        FeaturedLaneMembersInjector.injectLaneDataSource(view, get<AdsMarkingGate>())
        FeaturedLaneMembersInjector.injectResourceProvider(view, get<LegacyTracker>())
    }

    /** A series' season lane: its episode cards with their download buttons. */
    override fun injectView(formatSeasonLaneView: FormatSeasonLaneView) {
        FormatSeasonLaneViewMembersInjector.injectLaneAdapter(formatSeasonLaneView, get<AdsMarkingGate>())
        // A new EpisodeFormatter for each season lane, as in the resume lane.
        FormatSeasonLaneViewMembersInjector.injectLaneListener(formatSeasonLaneView, EpisodeFormatter(get<StringSource>()))
        // The download button controller comes from the locator, so every season lane shares it.
        FormatSeasonLaneViewMembersInjector.injectEpisodeSource(formatSeasonLaneView, get<DownloadButtonController>())
    }

    /** A channel's lane of the programme guide: its current and next programme, with reminders. */
    override fun inject(view: EpgTilesLaneView) {
        // Glide.with on the activity ties the tiles' image loads to the activity's lifecycle.
        EpgTilesLaneViewMembersInjector.injectGlide(view, com.bumptech.glide.Glide.with(activity))
        EpgTilesLaneViewMembersInjector.injectPresenterFactory(view, get<TrackingEventQueue>())
        EpgTilesLaneViewMembersInjector.injectNavigator(view, bottomNavController)
        EpgTilesLaneViewMembersInjector.injectTileFactory(view, get<ReminderRepository>())
        // The third place an AlarmReminderScheduler is built; each tile lane gets its own
        // instance.
        EpgTilesLaneViewMembersInjector.injectDataProvider(
            view,
            AlarmReminderScheduler(
                get<ReminderRepository>(), fragmentActivity, get<LegacyTracker>(),
                AlarmPermissionHandler(fragmentActivity), get<MessageBus>(),
            ),
        )
    }

    /** The bookmark lane: the user's bookmarked covers, "See all" opens their grid. */
    override fun inject(view: BookmarkLaneView) {
        // The same BookmarkRepository as the highlight lane, taken from the locator.
        BookmarkLaneMembersInjector.injectPreferences(view, get<BookmarkRepository>())
        BookmarkLaneMembersInjector.injectNavigator(view, bottomNavController)
        BookmarkLaneMembersInjector.injectScheduler(view, get<TrackingEventQueue>())
        BookmarkLaneMembersInjector.injectRouter(view, directionsBuilder)
        BookmarkLaneMembersInjector.injectContentRepository(view, get<DispatcherProvider>())
        BookmarkLaneMembersInjector.injectAnalytics(view, get<NavigationController>())
        BookmarkLaneMembersInjector.injectLaneDataSource(view, get<AdsMarkingGate>())
        BookmarkLaneMembersInjector.injectResourceProvider(view, get<LegacyTracker>())
    }

    /** The lane that invites the user to pick their sports. */
    override fun inject(view: StartPersonalisationLaneView) {
        // Directions are the activity's shared builder; the other four values come from the
        // locator.
        StartPersonalisationLaneView_MembersInjector.setDirectionsBuilder(view, directionsBuilder)
        StartPersonalisationLaneView_MembersInjector.setIntegerEventSource(view, get<IntegerEventSource>())
        StartPersonalisationLaneView_MembersInjector.setNavigationController(view, get<NavigationController>())
        StartPersonalisationLaneView_MembersInjector.setLegacyTracker(view, get<LegacyTracker>())
        StartPersonalisationLaneView_MembersInjector.setUserManager(view, get<UserManager>())
    }

    /** The watch assistant lane: a tap opens its link; the tooltip stays hidden once dismissed. */
    override fun inject(view: WatchAssistantLaneView) {
        // Plain property assignments; Directions, GradientFactory and the tooltip store are new
        // for each view, and the store is built over this activity.
        view.navigator = get<NavigationController>()
        view.tracker = get<LegacyTracker>()
        view.gradientProvider = GradientFactory()
        view.directions = Directions()
        view.watchAssistantTooltipVisibilityStore = WatchAssistantTooltipVisibilityStore(activity)
    }

    /** The sports selection lane: the user's picks go to the personalisation selection. */
    override fun injectSportsSelection(view: SportsSelectionLaneView) {
        // Only the personalisation selection manager is injected, from the locator.
        SportsSelectionLaneMembersInjector.injectPreferences(view, get<PersonalizationSelectionManager>())
    }

    /** The live header of the channel details page: it opens live TV and records the play click. */
    override fun injectLiveHeaderView(view: LiveHeaderView) {
        // Opens live TV through the shared bottomNavController.
        LiveHeaderViewMembersInjector.injectNavigator(view, bottomNavController)
        LiveHeaderViewMembersInjector.injectNavigationController(view, get<NavigationController>())
        LiveHeaderViewMembersInjector.injectTracker(view, get<LegacyTracker>())
    }

    /** The legal link button of the interactive info screens: it opens its link in the browser. */
    override fun injectLinkButton(view: LinkButton) {
        // The URL opener comes from the locator, so every link button shares it.
        view.uriLauncher = get<UrlOpener>()
    }

    /** The cast button; shown while casting is available. */
    override fun injectMediaRouteButtonWrapperView(view: MediaRouteButtonWrapperView) {
        // Like the age-rating overlay, each button gets a new screen controller for this activity.
        view.systemUiHelper = ScreenModule().provideScreenController(activity)
        view.chromecastInteractor = get<ChromecastView>()
        view.mediaRouteButtonVisibility = get<ChromecastActiveSource>()
    }

    /**
     * The consent dialog of this activity: the bridge and the dialog share one display state, and the
     * consent choices reach the trackers through one synchronizer (AppModule.provideCmpUrl gives the page).
     */
    val cmpController: CmpController by lazy {
        // One display state is made per controller; cmpStorage wraps the locator's
        // PreferencesProvider and goes to both the synchronizer and the bridge.
        val cmpDisplayState = CmpDisplayState()
        val cmpStorage = CmpStorage(services[PreferencesProvider::class.java])
        // The Firebase tracker takes its default parameters from a DeviceUserPropertyProvider over
        // this activity's device info. This one synchronizer goes to both the bridge and the
        // controller, so both push consent through it.
        val consentSynchronizer = ConsentSynchronizer(
            FirebaseConsentTracker(
                FirebaseAnalytics.getInstance(activity),
                DeviceUserPropertyProvider(AndroidDeviceInfoProvider(activity)),
                services[DispatcherProvider::class.java],
                AutomationTracker(appComponent.buildType),
            ),
            services[AdTestToggle::class.java],
            services[EasyTracker::class.java],
            cmpStorage,
        )
        // The consent page URL is a string resource chosen once, when the controller is built:
        // cmp_url_prod when the environment reports production, cmp_url_preprod otherwise.
        CmpController(
            WebViewFactory(activity),
            CmpBridge(cmpDisplayState, cmpStorage, services[UriConsumer::class.java], consentSynchronizer),
            services[FeatureFlags::class.java],
            activity.getString(
                if (services[Environment2::class.java].isProduction()) R.string.cmp_url_prod else R.string.cmp_url_preprod
            ),
            CmpDialogPresenter(fragmentActivity, cmpDisplayState),
            consentSynchronizer,
        )
    }

    /**
     * The returned factory compares the requested class by equality. Only the four listed classes
     * are built here; any other class goes to the delegate with the same extras.
     */
    override fun viewModelFactory(delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            // Each branch returns an instance of the class it matched, so the cast to T holds.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                when (modelClass) {
                    SplashViewModel::class.java -> splashViewModel() as T
                    HomeViewModel::class.java -> homeViewModel() as T
                    ElteNiaViewModel::class.java -> elteNiaViewModel() as T
                    // Built inline from the locator's PlaybackViewModelFactory rather than through
                    // a helper function.
                    PlaybackViewModel::class.java -> PlaybackViewModel(get<playback2.PlaybackViewModelFactory>()) as T
                    else -> delegate.create(modelClass, extras)
                }
        }

    /**
     * All arguments are looked up each time a SplashViewModel is made; the dispatcher is the IO
     * one. Only the download error handler is wrapped in LazyProvider, so it is fetched only if
     * the view model uses it.
     */
    private fun splashViewModel() = SplashViewModel(
        appInitializer = get<AppStartupController>(),
        remoteFeatureFlags = get<FeatureFlagProvider>(),
        devicePreferences = get<AppPreferences>(),
        tracker = get<EventTracker>(),
        connectivityState = get<ConnectivityState>(),
        startTimeMeasures = get<StartTimeMeasures>(),
        featureFlags = get<FeatureFlags>(),
        playerStore = get<PlayerDownloadStore>(),
        joynPlayerUrlsProvider = get<UrlConfig>(),
        performanceMetricsReporter = get<PerformanceMetricsReporter>(),
        authManager = get<AuthRepository>(),
        firebaseUserPropertiesHelper = get<FirebaseUserPropertiesHelper>(),
        dispatcher = get<DispatcherProvider>().ioDispatcher(),
        environment = get<Environment2>(),
        featureFlagsTracker = get<FeatureFlagInterest>(),
        nonFatalReporter = get<NonFatalReportSink>(),
        subscriptionManager = get<SubscriptionService>(),
        downloadsController = LazyProvider { get<DownloadErrorHandler>() },
        updateDispatcher = get<UpdateDispatcher>(),
        datadogInitializer = get<SdkInitializer>(),
        downloadAccessPolicy = get<DownloadModeProvider>(),
        playerDynamicConfigSetter = get<PlayerConfigListener>(),
    )

    /**
     * The radio mini player, cast layout and three download dependencies go in as Providers, so
     * the locator resolves them only when the view model reads them; the rest are fetched at
     * creation.
     */
    private fun homeViewModel() = HomeViewModel(
        userSessionManager = get<UserManager>(),
        userAttributesUpdater = get<UserAttributesSource>(),
        authManager = get<AuthRepository>(),
        tooltipCounterStore = get<RatingPromptCounter>(),
        appInitializer = get<AppStartupController>(),
        featureFlags = get<FeatureFlags>(),
        dispatcher = get<DispatcherProvider>().ioDispatcher(),
        pelraRexBottomSheetController = get<PelraRexViewModel>(),
        joynToastController = get<ToastManager>(),
        browserErrorEvents = get<BrowserProvider>(),
        reminderNotifications = get<SearchQueryProvider>(),
        radioMiniPlayerController = provider<RadioMiniPlayerStateSource>(),
        chromecastLayoutController = provider<ChromecastLayoutController>(),
        downloadsController = provider<DownloadErrorHandler>(),
        downloadButtonController = provider<DownloadButtonController>(),
        downloadManager = provider<DownloadManager2>(),
        fskConfig = get<FskConfig>(),
        downloadAccessPolicy = get<DownloadModeProvider>(),
        continueWatchingHandler = get<ContinueWatchingStarter>(),
    )

    /**
     * Positional arguments: the requests manager, feature flags, dispatchers and report sink, all
     * from the locator.
     */
    private fun elteNiaViewModel() = ElteNiaViewModel(
        get<DalraDexRequestsManager>(),
        get<FeatureFlags>(),
        get<DispatcherProvider>(),
        get<NonFatalReportSink>(),
    )
}
