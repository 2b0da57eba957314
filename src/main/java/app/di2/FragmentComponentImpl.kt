/*
 * Bridges each fragment of an activity to the app's ServiceLocator. It holds the activity, that
 * activity's bottom navigation and its consent controller, and it reads services through
 * appComponent. injectFragment fills every BaseMobileFragment's common members and then adds
 * type-specific ones. Most other inject methods call injectFragment first and then a screen's own
 * ServiceLocator extension, while some go straight to that extension. viewModelFactory makes a few
 * view models itself, then asks each screen's lookup in turn, and finally falls back to the
 * delegate.
 */
package app.di2

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.legal.LegalPageScreenFactory
import browser.UriConsumer
import de.ixviren.mobile.app.myaccount.settings.web.LegalPageViewModel
import de.ixviren.mobile.app.myaccount.settings.web.WebPageFragment
import errors3.WebPageFragmentMembersInjector
import resources.ResourceProvider
import app.coroutines.DispatcherProvider
import app.device.DeviceUserPropertyProvider
import app.easytracker2.AndroidDeviceInfoProvider
import app.legacy.navigation.NavigationController
import app.tracking10.AutomationTracker
import com.google.firebase.analytics.FirebaseAnalytics
import app.tracking.list.TrackingEventQueue
import app.tracking10.LegacyTracker
import app.warning.FullScreenWarningViewModel
import app.warning.UserScreenCounter
import app.warning.WebViewVersionChecker
import app.catalog.ContentFetcher
import app.catalog.LaneRepository
import app.catalog.PageRepository
import app.connectivity.ConnectivityState
import app.nonfatal.NonFatalReportSink
import app.playerlaunch.PlaybackLauncher
import app.session2.UserManager
import chromecast2.ChromecastView
import de.ixviren.mobile.app.mediaplayer.MediaPlayerDataMapper
import de.ixviren.mobile.app.navigation.DirectionsBuilder
import de.ixviren.mobile.app.navigation.deeplink.fragment.DeepLinkPlaybackCreator
import de.ixviren.mobile.app.navigation.deeplink.fragment.DeeplinkProxyFragment
import de.ixviren.mobile.app.navigation.deeplink.fragment.DeeplinkViewModel
import device2.DevicePlatform
import javax.inject.Provider
import build.flavor.BuildFlavor
import config2.ConfigOverrides
import de.ixviren.mobile.app.detail.movie.MovieDetailFragment
import de.ixviren.mobile.app.detail.compilation.CompilationDetailFragment
import de.ixviren.mobile.app.detail.compilation.CompilationDetailFragmentInjector
import de.ixviren.mobile.app.detail.movie.MovieDetailFragmentInjector
import de.ixviren.mobile.app.more.MoreInfoFragment
import de.ixviren.mobile.app.more.MoreInfoFragmentInjector
import de.ixviren.mobile.app.mediaplayer.MediaPlayerFragment
import de.ixviren.mobile.app.myaccount.settings.AppSettingsFragment
import de.ixviren.mobile.app.myaccount.settings.SettingsHelpAndContactFragment
import de.ixviren.mobile.app.myaccount.settings.SettingsLegalFragment
import de.ixviren.mobile.app.myaccount.settings.SettingsScreensInjector
import de.ixviren.mobile.app.detail.recommendations.RecommendationsSectionView
import de.ixviren.mobile.app.detail.recommendations.RecommendationsSectionViewInjector
import de.ixviren.mobile.app.legacyui.BaseMobileFragment
import de.ixviren.mobile.app.legacyui.LegacyUiComponent
import de.ixviren.mobile.app.legacyui.LegacyUiFragmentInjector
import de.ixviren.mobile.app.navigation.BottomNavController
import de.ixviren.mobile.app.navigation.FullScreenWarningFragment
import de.ixviren.mobile.app.navigation.FullScreenWarningFragmentInjector
import de.ixviren.mobile.app.navigation.FullScreenWarningFragmentMembersInjector
import de.ixviren.mobile.cmp.CmpController
import featureflags.FeatureFlags
import orientation.OrientationRequester
import preferences.PreferencesProvider
import servicelocator.ServiceLocator
import tracking.analytics.FirebaseConsentTracker

/**
 * The component of one fragment of an activity (what cx.g_2 asks the activity's component for): it
 * injects the legacy screens (BaseMobileFragment and FullScreenWarningFragment) from the app's
 * services and the activity's bottom navigation and consent controller, and makes their ViewModels;
 * also the movie detail screen and its recommendations lane (app/di2/MovieDetailServices.kt).
 */
class FragmentComponentImpl(
    private val appComponent: AppComponentImpl,
    private val activity: Activity,
    private val bottomNavController: BottomNavController,
    private val cmpController: CmpController,
) : LegacyUiComponent, FullScreenWarningFragmentInjector, j90.PersonalizationSelectionInfoFragmentInjector, j90.PersonalizationSelectionFragmentInjector, b90.DeeplinkProxyFragmentInjector, bx.a_2.ViewModelFactoryOwner,
    errors3.WebPageInjector, MovieDetailFragmentInjector, RecommendationsSectionViewInjector,
    app.settings.inject.SettingsFragmentInjector, SettingsScreensInjector,
    app.settings.inject.BenefitsFragmentInjector, app.devicemanagement.DeviceManagementComponent,
    de.ixviren.mobile.app.myaccount.settings.AccountScreensInjector,
    bookmarkgrid.BookmarkGridComponent, app.brand2.BrandGridComponent, standardgrid.LegacyGridComponent,
    genregrid.LegacyGenreGridComponent, app.userfeedback.inject.UserFeedbackFragmentInjector,
    de.ixviren.mobile.cmp.CMPStandaloneFragmentComponent, CompilationDetailFragmentInjector, MoreInfoFragmentInjector,
    sellelio.navigation.DetailsFragmentInjector,
    de.ixviren.mobile.app.search.v2.SearchFragment_GeneratedInjector, landing.MediathekenLandingFragmentInjector,
    sportdetail.SportTypeDetailComponent, de.ixviren.mobile.app.live.LiveScreenComponent,
    de.ixviren.mobile.app.epg.EpgFragmentInjector, app.sport.SportsCompetitionComponent,
    detailinjection.FormatSeriesDetailFragment_GeneratedInjector,
    de.ixviren.mobile.app.detail.series.format.tabs.folgen.SeasonTabFragmentInjector,
    de.ixviren.mobile.app.interactivity.screen.DalraDexContainerFragmentInjector,
    app.discovery2.DiscoverPagerComponent, app.discovery2.DiscoverComponent {
    // This is a getter, so every access reads appComponent.services again instead of keeping a
    // copy.
    private val services: ServiceLocator
        get() = appComponent.services

    // A shorthand for a locator lookup by the reified type's class; for example,
    // get<FeatureFlags>() looks up FeatureFlags::class.java.
    private inline fun <reified T : Any> get(): T = services[T::class.java]

    // The common injection for every legacy screen; the screen-specific overrides below call it
    // first and then add their own members.
    override fun injectFragment(baseMobileFragment: BaseMobileFragment) {
        // One tracker instance serves both the tracker field and the TrackingEventQueue built on
        // it.
        val tracker = get<LegacyTracker>()
        LegacyUiFragmentInjector.injectMobileOrientationRequester(baseMobileFragment, OrientationRequester(activity, get<BuildFlavor>()))
        LegacyUiFragmentInjector.injectTracker(baseMobileFragment, tracker)
        // A new FirebaseConsentTracker is made for each fragment. It is built from the activity's
        // analytics instance and device info, the dispatcher provider and the app component's
        // build type.
        LegacyUiFragmentInjector.injectSessionHolder(
            baseMobileFragment,
            FirebaseConsentTracker(
                FirebaseAnalytics.getInstance(activity),
                DeviceUserPropertyProvider(AndroidDeviceInfoProvider(activity)),
                get<DispatcherProvider>(),
                AutomationTracker(appComponent.buildType),
            ),
        )
        LegacyUiFragmentInjector.injectFeatureFlags(baseMobileFragment, get<FeatureFlags>())
        LegacyUiFragmentInjector.injectCollector(baseMobileFragment, TrackingEventQueue(tracker))
        LegacyUiFragmentInjector.injectBottomNavController(baseMobileFragment, bottomNavController)
        // These checks are separate ifs, so a fragment matching several of them gets every
        // matching step, and one matching none gets only the common members.
        if (baseMobileFragment is MediaPlayerFragment) services.injectMediaPlayer(baseMobileFragment, activity)
        if (baseMobileFragment is assetdetails.AssetDetailsTabFragment) services.injectAssetDetailsTab(baseMobileFragment)
        // The selection fragment's navigator is the NavigationController, whereas the results
        // fragment below gets a routing Navigator. Its tooltip store is made per fragment from the
        // activity.
        if (baseMobileFragment is de.ixviren.mobile.app.watchassistant.WatchAssistantSelectionFragment) {
            baseMobileFragment.navigator = get<NavigationController>()
            baseMobileFragment.watchAssistantTooltipVisibilityStore = assistant.WatchAssistantTooltipVisibilityStore(activity)
        }
        // The tag visibility checker and the playback utility are new objects per fragment, not
        // locator services.
        if (baseMobileFragment is de.ixviren.mobile.app.watchassistant.results.WatchAssistantResultsFragment) {
            baseMobileFragment.navigator = get<routing.Navigator>()
            baseMobileFragment.userSessionManager = get<app.session2.UserManager>()
            baseMobileFragment.chromecastInteractor = get<chromecast2.ChromecastView>()
            baseMobileFragment.resumeManager = get<resume.ResumeManager>()
            baseMobileFragment.connectivityState = get<ConnectivityState>()
            baseMobileFragment.tagsVisibilityChecker = lanes.MovieFeature()
            baseMobileFragment.vodPlaybackUtility = playback.VodPlaybackUtility()
        }
        // This runs for every legacy fragment, after the type-specific steps above.
        services.injectChannelTab(baseMobileFragment)
    }

    // Base injection comes first, then the lane section's members; the sport type, sports
    // competition and editorial screens below follow the same pair.
    override fun injectPelvetecLandingFragment(pelvetecLandingFragment: de.ixviren.mobile.app.pelvetec.channels.PelvetecLandingFragment) {
        injectFragment(pelvetecLandingFragment)
        services.injectLaneSection(pelvetecLandingFragment, activity, bottomNavController)
    }

    override fun inject(sportTypeDetailFragment: de.ixviren.mobile.app.sport.detail.SportTypeDetailFragment) {
        injectFragment(sportTypeDetailFragment)
        services.injectLaneSection(sportTypeDetailFragment, activity, bottomNavController)
    }

    override fun inject(sportsCompetitionFragment: de.ixviren.mobile.app.sport.competition.SportsCompetitionFragment) {
        injectFragment(sportsCompetitionFragment)
        services.injectLaneSection(sportsCompetitionFragment, activity, bottomNavController)
    }

    // Beyond the common members, the pager gets the NavigationController, the device flags as its
    // API availability checker and the live tab events as its tab selector.
    override fun injectDiscoverPagerFragment(discoverPagerFragment: de.ixviren.mobile.app.discover.DiscoverPagerFragment) {
        injectFragment(discoverPagerFragment)
        discoverPagerFragment.navigator = get<NavigationController>()
        discoverPagerFragment.apiAvailabilityChecker = get<device2.DeviceFlags>()
        discoverPagerFragment.discoverTabSelector = get<de.ixviren.mobile.app.live.LiveTabEvents>()
    }

    // Besides the lane section members, the editorial screen also gets the user manager and the
    // resume manager.
    override fun injectEditorialFragment(editorialFragment: app.discovery2.EditorialFragment) {
        injectFragment(editorialFragment)
        services.injectLaneSection(editorialFragment, activity, bottomNavController)
        editorialFragment.userSessionManager = get<UserManager>()
        editorialFragment.resumeManager = get<resume.ResumeManager>()
    }

    // The live screen's own injector needs the activity but not the bottom navigation.
    override fun injectLiveFragment(liveFragment: de.ixviren.mobile.app.live.LiveFragment) {
        injectFragment(liveFragment)
        services.injectLiveFragment(liveFragment, activity)
    }

    // The programme guide sheet skips injectFragment, so its services injector alone fills it.
    override fun injectEpgFragment(fragment: de.ixviren.mobile.app.epg.EpgBottomSheetFragment) =
        services.injectEpgBottomSheet(fragment, activity, bottomNavController)

    // After the common members, the warning fragment gets a screen counter over the preferences
    // and the activity's consent controller. It also gets the NavigationController as its session
    // timer and the config overrides as its feature flags.
    override fun injectFullScreenWarningFragment(fullScreenWarningFragment: FullScreenWarningFragment) {
        injectFragment(fullScreenWarningFragment)
        FullScreenWarningFragmentMembersInjector.injectWarningPresenter(
            fullScreenWarningFragment,
            UserScreenCounter(get<PreferencesProvider>()),
        )
        FullScreenWarningFragmentMembersInjector.injectConsentManager(fullScreenWarningFragment, cmpController)
        FullScreenWarningFragmentMembersInjector.injectSessionTimer(fullScreenWarningFragment, get<NavigationController>())
        FullScreenWarningFragmentMembersInjector.injectFeatureFlags(fullScreenWarningFragment, get<ConfigOverrides>())
    }

    // Both personalization screens add only the NavigationController to the common members.
    override fun injectPersonalizationSelectionFragment(personalizationSelectionFragment: de.ixviren.mobile.app.personalization.PersonalizationSelectionFragment) {
        injectFragment(personalizationSelectionFragment)
        personalizationSelectionFragment.navigator = get<NavigationController>()
    }

    override fun injectPersonalizationSelectionInfoFragment(personalizationSelectionInfoFragment: de.ixviren.mobile.app.personalization.PersonalizationSelectionInfoFragment) {
        injectFragment(personalizationSelectionInfoFragment)
        personalizationSelectionInfoFragment.navigator = get<NavigationController>()
    }

    // The deep link screen gets its own PlaybackLauncher and DirectionsBuilder, built with the
    // same arguments editorialEventHandler uses.
    override fun injectDeeplinkProxyFragment(deeplinkProxyFragment: DeeplinkProxyFragment) {
        injectFragment(deeplinkProxyFragment)
        deeplinkProxyFragment.navigator = get<NavigationController>()
        deeplinkProxyFragment.chromecastInteractor = get<ChromecastView>()
        // The player is opened as the activity's component opens it.
        deeplinkProxyFragment.playbackNavigator = PlaybackLauncher(
            get<NavigationController>(), get<FeatureFlags>(),
            DirectionsBuilder(bottomNavController, get<NonFatalReportSink>(), get<FeatureFlags>(), activity),
            Provider { get<playback2.PlaybackController>() }, bottomNavController, Provider { get<ChromecastView>() },
            MediaPlayerDataMapper(),
        )
        // The playback creator is given the device platform read from the activity.
        deeplinkProxyFragment.deeplinkProxyDirectionsBuilder =
            DeepLinkPlaybackCreator(MediaPlayerDataMapper(), DevicePlatform.fromContext(activity))
    }

    // The web page fragment skips injectFragment and gets only its URI consumer and its navigator.
    override fun injectWebPageFragment(webPageFragment: WebPageFragment) {
        WebPageFragmentMembersInjector.injectSettings(webPageFragment, get<UriConsumer>())
        WebPageFragmentMembersInjector.injectNavigator(webPageFragment, bottomNavController)
    }

    // The series screen and its episodes tab inject themselves in place of BaseMobileFragment's injection.
    override fun injectFormatSeriesDetailFragment(
        formatSeriesDetailFragment: de.ixviren.mobile.app.detail.series.format.FormatSeriesDetailFragment,
    ) {
        injectFragment(formatSeriesDetailFragment)
        services.injectSeriesDetail(formatSeriesDetailFragment, activity, bottomNavController)
    }

    // The cast picks the BaseMobileFragment overload of injectFragment. Without it, the call would
    // resolve to this same overload and recurse without end.
    override fun injectFragment(episodesTabFragment: de.ixviren.mobile.app.detail.series.format.tabs.folgen.EpisodesTabFragment) {
        injectFragment(episodesTabFragment as BaseMobileFragment)
        services.injectEpisodesTab(episodesTabFragment, activity, bottomNavController)
    }

    // The movie detail screen and its recommendations view skip injectFragment and go straight to
    // their services injectors.
    override fun injectMovieDetailFragment(movieDetailFragment: MovieDetailFragment) =
        services.injectMovieDetail(movieDetailFragment, activity, bottomNavController)

    override fun injectView(recommendationsSectionView: RecommendationsSectionView) =
        services.injectRecommendationsSection(recommendationsSectionView, activity, bottomNavController)

    override fun injectSettingsFragment(settingsFragment: de.ixviren.mobile.settings.SettingsFragment) =
        services.injectSettings(settingsFragment, activity)

    override fun injectSettingsLegalFragment(fragment: SettingsLegalFragment) = services.injectSettingsLegal(fragment)

    override fun injectSettingsHelpAndContactFragment(fragment: SettingsHelpAndContactFragment) =
        services.injectSettingsHelpAndContact(fragment)

    // App settings, like search below, also receives the app component's build type.
    override fun injectAppSettingsFragment(fragment: AppSettingsFragment) =
        services.injectAppSettings(fragment, activity, appComponent.buildType)

    override fun injectSettingAccountFragment(fragment: de.ixviren.mobile.app.myaccount.settings.SettingAccountFragment) =
        services.injectSettingAccount(fragment, activity)

    override fun injectBenefitsFragment(benefitsFragment: de.ixviren.mobile.settings.BenefitsFragment) =
        services.injectBenefits(benefitsFragment, activity)

    override fun inject(deviceManagementFragment: de.ixviren.mobile.app.myaccount.settings.devicemanagement.DeviceManagementFragment) =
        services.injectDeviceManagement(deviceManagementFragment)

    // All four grid screens share injectLegacyGrid.
    override fun inject(bookmarkGridFragment: de.ixviren.mobile.app.grid.bookmark.BookmarkGridFragment) = injectLegacyGrid(bookmarkGridFragment)

    override fun inject(brandGridFragment: de.ixviren.mobile.app.grid.brand.BrandGridFragment) = injectLegacyGrid(brandGridFragment)

    override fun inject(legacyGridFragment: de.ixviren.mobile.app.grid.standard.LegacyGridFragment) = injectLegacyGrid(legacyGridFragment)

    override fun inject(legacyGenreGridFragment: de.ixviren.mobile.app.grid.genre.LegacyGenreGridFragment) =
        injectLegacyGrid(legacyGenreGridFragment)

    override fun injectUserFeedbackFragment(userFeedbackFragment: de.ixviren.mobile.userfeedback.UserFeedbackFragment) =
        services.injectUserFeedback(userFeedbackFragment)

    // The consent bridge handed on is the callbacks of the activity's cmpController.
    override fun inject(fragment: de.ixviren.mobile.cmp.CMPStandaloneFragment) =
        services.injectCmpStandalone(fragment, cmpController.cmpCallbacks)

    override fun injectCompilationDetailFragment(compilationDetailFragment: CompilationDetailFragment) =
        services.injectCompilationDetail(compilationDetailFragment, activity, bottomNavController)

    override fun injectMoreInfoFragment(moreInfoFragment: MoreInfoFragment) = services.injectMoreInfo(moreInfoFragment)

    override fun inject(fragment: de.ixviren.mobile.app.interactivity.screen.DalraDexContainerFragment) =
        services.injectDalraDexContainer(fragment)

    override fun injectFragment(arg: de.ixviren.mobile.app.pelvetec.details.PelvetecDetailsFragment) = services.injectPelvetecDetails(arg)

    override fun injectSearchFragment(searchFragment: de.ixviren.mobile.app.search.v2.SearchFragment) =
        services.injectSearch(searchFragment, activity, bottomNavController, appComponent.buildType)

    // Common members come first, then the grid's own services, with the activity and bottom
    // navigation.
    private fun injectLegacyGrid(fragment: gridbase.BaseGridFragment) {
        injectFragment(fragment)
        services.injectLegacyGrid(fragment, activity, bottomNavController)
    }

    // View models are found in three steps: the classes matched here, then each services lookup in
    // the listed order, then the delegate. The first lookup returning non-null wins, so if two
    // lookups claimed the same class, the earlier one in the chain would decide.
    override fun viewModelFactory(delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            // Each branch builds an instance of the very class it matched, which is what makes the
            // unchecked cast to T hold.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                when (modelClass) {
                    FullScreenWarningViewModel::class.java ->
                        FullScreenWarningViewModel(get<WebViewVersionChecker>(), get<ConfigOverrides>()) as T
                    // The deep link view model gets the page, content and lane sources together
                    // with the session, connectivity, reporter and flags.
                    DeeplinkViewModel::class.java ->
                        DeeplinkViewModel(
                            get<PageRepository>(), get<UserManager>(), get<ConnectivityState>(), get<ContentFetcher>(),
                            get<LaneRepository>(), get<NonFatalReportSink>(), get<FeatureFlags>(),
                        ) as T
                    de.ixviren.mobile.app.personalization.PersonalizationSelectionInfoViewModel::class.java ->
                        de.ixviren.mobile.app.personalization.PersonalizationSelectionInfoViewModel(
                            get<personalization.PersonalizationInteractor>(), get<ConnectivityState>(),
                            get<de.ixviren.mobile.app.personalization.PersonalizationSelectionManager>(),
                        ) as T
                    // Both watch assistant view models take the Apollo client and the dispatcher
                    // provider; the results model also gets a new VodPlaybackUtility.
                    de.ixviren.mobile.app.watchassistant.WatchAssistantSelectionViewModel::class.java ->
                        de.ixviren.mobile.app.watchassistant.WatchAssistantSelectionViewModel(
                            get<apollo.ApolloClient>(), get<DispatcherProvider>(),
                        ) as T
                    de.ixviren.mobile.app.watchassistant.results.WatchAssistantViewModel::class.java ->
                        de.ixviren.mobile.app.watchassistant.results.WatchAssistantViewModel(
                            get<apollo.ApolloClient>(), get<DispatcherProvider>(), playback.VodPlaybackUtility(),
                        ) as T
                    // createSavedStateHandle builds the handle from the creation extras, so those
                    // extras must carry the saved state and view model store owners that it
                    // requires.
                    LegalPageViewModel::class.java ->
                        LegalPageViewModel(
                            get<LegalPageScreenFactory>(), get<ResourceProvider>(), get<NonFatalReportSink>(),
                            extras.createSavedStateHandle(),
                        ) as T
                    else -> (services.movieDetailViewModel(modelClass) ?: services.compilationViewModel(modelClass)
                        ?: services.settingsViewModel(modelClass)
                        ?: services.authenticationViewModel(modelClass, extras) ?: services.accountViewModel(modelClass)
                        ?: services.legacyGridViewModel(modelClass) ?: services.mediaPlayerViewModel(modelClass, activity)
                        ?: services.feedbackViewModel(modelClass) ?: services.pelvetecDetailViewModel(modelClass)
                        ?: services.searchViewModel(modelClass) ?: services.editorialLanesViewModel(modelClass)
                        ?: services.sportsCompetitionViewModel(modelClass) ?: services.seriesDetailViewModel(modelClass)
                        ?: services.dalraDexContainerViewModel(modelClass)
                        ?: services.liveFragmentViewModel(modelClass, extras, activity)) as T?
                        ?: delegate.create(modelClass, extras)
                }
        }
}
