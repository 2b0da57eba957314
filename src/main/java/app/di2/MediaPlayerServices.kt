package app.di2

import ad.measurement2.AdSession
import ad.omsdk.AssetJsBundleProvider
import ad.omsdk.OmidAdSession
import android.app.Activity
import app.coroutines.DispatcherProvider
import config.service.DefaultConfigSource
import orientation.ActivityOrientationController
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.catalog.AssetRepository2
import app.catalog.CompilationRepository
import app.catalog.MovieExtrasRepository
import app.catalog.SeriesRepository
import app.connectivity.ConnectivityState
import app.cover.mapping.SeriesExtraResponseMapper
import app.di3.ScreenModule
import app.gate.TrackingToggle
import app.legacy.navigation.NavigationController
import app.mapper.CompilationCoverMapper
import app.mapper.ExtraFragmentMapper
import app.mapper.MovieMapper
import app.mapper.ProgramResponseMapper
import app.mapper.SportsMatchCoverMapper2
import app.orientation2.OrientationSensor
import app.orientation2.ScreenModeViewModel
import app.player.VodMetadataFetcher
import app.player2.ContentRepository
import app.player2.PlayerPreferences
import app.player2.PlayerStore
import app.playback.resume.ResumeTracker
import app.prefs.AppPreferences
import app.session.SessionIdProvider
import app.session2.UserManager
import app.subscription.SessionAccountIdProvider
import app.tracking10.LegacyTracker
import app.ui.NavigationHelper
import app.ui.util.LocalizedEpisodeTitleFormatter
import app.ui.util.StringSource
import auth.AuthRepository
import chromecast2.ChromecastView
import de.ixviren.mobile.app.mediaplayer.MediaPlayerFragment
import de.ixviren.mobile.app.mediaplayer.MediaPlayerFragmentMembersInjector
import de.renmezo.pluggable.player.ui.controls.BaseControlsView
import de.renmezo.pluggable.player.ui.controls.ControlsContainerView
import de.renmezo.pluggable.player.ui.controls.ControlsViewFactory
import de.renmezo.pluggable.player.ui.controls.EmbeddedControlsView
import de.renmezo.pluggable.player.ui.controls.FullscreenBrariTixView
import de.renmezo.pluggable.player.ui.controls.FullscreenControlsView
import de.renmezo.pluggable.player.ui.controls.LiveControlsView
import de.renmezo.pluggable.player.ui.controls.LiveControlsView2
import de.renmezo.pluggable.player.ui.full_featured.FullFeaturedPlayerView
import de.renmezo.pluggable.player.ui.full_featured.FullFeaturedPlayerViewModel
import de.renmezo.pluggable.player.ui.player.PlayerComponentImpl
import de.renmezo.pluggable.player.ui.player.PlayerView
import de.renmezo.pluggable.player.ui.player.PlayerViewModel
import device2.DevicePlatform
import preferences.PreferencesProvider
import resume.ResumeManager
import servicelocator.ServiceLocator
import app.playback.resume.FullFeaturedPlayerViewModel as FullFeaturedPlayerInteractor

/**
 * The legacy player host's services: the asset metadata that its player store loads (ContentRepository:
 * VodMetadataFetcher over the catalog repositories) and the player preferences.
 */
internal fun ServiceLocator.registerMediaPlayerServices(appContext: Context) {
    registerLazyFactory(SeriesRepository::class.java) { locator ->
        SeriesRepository(locator[apollo.ApolloClient::class.java], MovieMapper(), SeriesExtraResponseMapper())
    }
    registerLazyFactory(AssetRepository2::class.java) { locator ->
        AssetRepository2(
            locator[apollo.ApolloClient::class.java], SportsMatchCoverMapper2(), ProgramResponseMapper(),
            ExtraFragmentMapper(), CompilationCoverMapper(),
        )
    }
    registerLazyFactory(ContentRepository::class.java) { locator ->
        VodMetadataFetcher(
            locator[SeriesRepository::class.java], locator[CompilationRepository::class.java],
            locator[MovieExtrasRepository::class.java], locator[AssetRepository2::class.java],
        )
    }
    // The player view's ad measurement (the OM SDK behind it is a stand-in, stubs/xu, yu, zu).
    registerLazyFactory(AdSession::class.java) { locator ->
        OmidAdSession(appContext, DefaultConfigSource(), AssetJsBundleProvider(appContext, locator[DispatcherProvider::class.java].ioDispatcher()))
    }
    registerLazyFactory(PlayerPreferences::class.java) { locator ->
        PlayerPreferences(appContext, SessionAccountIdProvider(locator[UserManager::class.java]), locator[PreferencesProvider::class.java])
    }
}

/**
 * MediaPlayerFragment's view model, one player store per screen: the player component (its view-state provider and
 * window mode), the screen's interactor, and the resume-position writer all work on that store.
 */
internal fun ServiceLocator.mediaPlayerViewModel(modelClass: Class<*>, activity: Activity): ViewModel? {
    if (modelClass != FullFeaturedPlayerViewModel::class.java) return null
    val store = PlayerStore(this[ContentRepository::class.java], app.catalog.RecommendationCatalog(this[apollo.ApolloClient::class.java]))
    val windowMode = ScreenModeViewModel(OrientationSensor(activity), DevicePlatform.fromContext(activity).deviceType)
    val preferences = this[AppPreferences::class.java]
    return FullFeaturedPlayerViewModel(
        PlayerComponentImpl(PlayerViewModel(store, windowMode, preferences, this[LegacyTracker::class.java]), store, windowMode),
        FullFeaturedPlayerInteractor(
            store, this[ChromecastView::class.java], preferences, this[TrackingToggle::class.java],
            this[SessionIdProvider::class.java], LocalizedEpisodeTitleFormatter(this[StringSource::class.java]),
            this[AuthRepository::class.java], this[PlayerPreferences::class.java],
        ),
        ResumeTracker(store, this[ResumeManager::class.java]),
        preferences,
        this[ConnectivityState::class.java],
    )
}

/** The full-featured player view's member: the primary navigation fragment, whose lifecycle its view state follows. */
internal fun ServiceLocator.injectFullFeaturedPlayer(view: FullFeaturedPlayerView, activity: Activity) {
    view.primaryNavigationFragmentAccessor = NavigationHelper((activity as FragmentActivity).supportFragmentManager)
}

/**
 * The player view's members (as its activity's component injects it): the open-measurement session of its ads, the
 * activity's orientation, fragment manager (its dialogs) and system bars, the router and the player preferences.
 */
internal fun ServiceLocator.injectPlayerView(view: PlayerView, activity: Activity) {
    view.tracker = this[LegacyTracker::class.java]
    view.omKitInteractor = this[AdSession::class.java]
    view.navigator = this[NavigationController::class.java]
    view.orientation = ActivityOrientationController(activity)
    view.fragmentManager = (activity as FragmentActivity).supportFragmentManager
    view.systemUiHelper = ScreenModule().provideScreenController(activity)
    view.playerPreferences = this[PlayerPreferences::class.java]
}

/**
 * The player view's controls (as their generated injecting base had them injected): the container gets the primary
 * navigation fragment, whose lifecycle its view state follows, and the factory that picks the controls for a state;
 * each controls view gets the router and the activity's orientation.
 */
internal fun ServiceLocator.injectControlsView(view: BaseControlsView, activity: Activity) {
    when (view) {
        is ControlsContainerView -> {
            view.primaryNavigationFragmentAccessor = NavigationHelper((activity as FragmentActivity).supportFragmentManager)
            view.controlsViewFactory = ControlsViewFactory()
        }
        is EmbeddedControlsView -> {
            view.navigator = this[NavigationController::class.java]
            view.currentOrientation = ActivityOrientationController(activity)
        }
        is FullscreenControlsView -> {
            view.navigator = this[NavigationController::class.java]
            view.currentOrientation = ActivityOrientationController(activity)
        }
        is FullscreenBrariTixView -> {
            view.navigator = this[NavigationController::class.java]
            view.currentOrientation = ActivityOrientationController(activity)
        }
        is LiveControlsView -> view.orientation = ActivityOrientationController(activity)
        is LiveControlsView2 -> view.orientation = ActivityOrientationController(activity)
    }
}

/** The player's watch-next recommendation overlay: the cast state, the router and the tracker. */
internal fun ServiceLocator.injectWatchNextRecommendationOverlay(view: de.renmezo.pluggable.player.ui.watchnext.WatchNextRecommendationOverlayView) {
    view.chromecastInteractor = this[ChromecastView::class.java]
    view.navigator = this[NavigationController::class.java]
    view.tracker = this[LegacyTracker::class.java]
}

/** MediaPlayerFragment's own members (what its generated injecting base set). */
internal fun ServiceLocator.injectMediaPlayer(fragment: MediaPlayerFragment, activity: Activity) {
    MediaPlayerFragmentMembersInjector.injectNavigator(fragment, this[NavigationController::class.java])
    MediaPlayerFragmentMembersInjector.injectSystemUiHelper(fragment, ScreenModule().provideScreenController(activity))
}
