/*
 * Wires the editorial lane pages into the service locator. For each lane type, a factory
 * registered under its Factory interface turns a Lane into that type's handler, and
 * LaneHandlerRouter receives all of these factories in a fixed constructor order. The three lane
 * page view models each get the router, and editorialLanesViewModel hands them to the fragment
 * component's view model factory by class. injectLaneSection fills a LaneSectionFragment's fields
 * and builds its EditorialEventHandler through editorialEventHandler. Lookups inside a factory
 * body run only when that factory is invoked, so every looked-up type must be registered by then.
 */
package app.di2

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.action.BraroRa
import app.bookmarks.BookmarkRepository
import app.browse2.SolreTraRepository
import app.connectivity.ConnectivityState
import app.coroutines.DispatcherProvider
import app.foreground.VisibilityStateSource
import app.lanes2.LaneFetcher
import app.lanes3.EditorialAction
import app.legacy.navigation.NavigationController
import app.navigation2.NavigationHandler
import app.nonfatal.NonFatalReportSink
import app.pelvetec.PelvetecLanesViewModel
import app.playerlaunch.PlaybackLauncher
import app.session2.UserManager
import app.solretra.LaneMapper
import app.tracking10.LegacyTracker
import chromecast2.ChromecastView
import de.ixviren.mobile.app.mediaplayer.MediaPlayerDataMapper
import de.ixviren.mobile.app.navigation.BottomNavController
import de.ixviren.mobile.app.navigation.DirectionsBuilder
import editorial.lane.BookmarkLaneLoader
import editorial.lane.DummyLaneLoader
import editorial.lane.HeaderLane
import editorial.lane.HeroLanePresenter
import editorial.lane.HighlightLane
import editorial.lane.InteractivityLaneHandler
import editorial.lane.JustLanePresenter
import editorial.lane.LaneCoverPresenter
import editorial.lane.LaneHandlerRouter
import editorial.lane.LiveEpgLane
import editorial.lane.PlaylistLaneController
import editorial.lane.ResumeLaneHandler
import editorial.lane.SolreTraLaneLoader
import editorial.lanes.EditorialEventHandler
import editorial.lanes.EditorialPathStorage
import editorial.lanes.LaneSectionFragment
import epg.model.Lane
import featureflags.FeatureFlags
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import resume.ResumeManager
import servicelocator.ServiceLocator
import sportdetail.SportTypeDetailViewModel
import tracking.EventTracker
import uihelpers.LaneVisibilityNotifier

/**
 * Registers what the editorial lane pages (the channel landing page, the sport type page) are built from: the handler of
 * each lane type that LaneHandlerRouter hands lanes to, the router itself, and the pages' view
 * models. The hero lane's and the resume lane's factories are registered by their own services.
 */
internal fun ServiceLocator.registerEditorialLanesServices(appContext: Context) {
    // The lookups sit inside create, so the scope, fetcher and resume manager are fetched from the
    // locator each time a cover lane is made, not once when the factory object is built.
    registerLazyFactory(LaneCoverPresenter.Factory::class.java) { locator ->
        object : LaneCoverPresenter.Factory {
            override fun create(lane: Lane) = LaneCoverPresenter(
                lane, locator[CoroutineScope::class.java], locator[LaneFetcher::class.java], locator[ResumeManager::class.java],
            )
        }
    }
    // The plain lane handler needs nothing but the lane itself, so this factory never reads the
    // locator.
    registerLazyFactory(JustLanePresenter.Factory::class.java) {
        object : JustLanePresenter.Factory {
            override fun create(lane: Lane) = JustLanePresenter(lane)
        }
    }
    registerLazyFactory(HeaderLane.HeaderLaneFactory::class.java) { locator ->
        object : HeaderLane.HeaderLaneFactory {
            override fun create(lane: Lane) = HeaderLane(lane, locator[LaneFetcher::class.java])
        }
    }
    // Highlight lanes, like the bookmark lanes below, take the bookmark repository as well as the
    // fetcher.
    registerLazyFactory(HighlightLane.HighlightLaneFactory::class.java) { locator ->
        object : HighlightLane.HighlightLaneFactory {
            override fun create(lane: Lane) =
                HighlightLane(lane, locator[LaneFetcher::class.java], locator[BookmarkRepository::class.java])
        }
    }
    registerLazyFactory(InteractivityLaneHandler.Factory::class.java) { locator ->
        object : InteractivityLaneHandler.Factory {
            override fun create(lane: Lane) = InteractivityLaneHandler(lane, locator[LaneFetcher::class.java])
        }
    }
    registerLazyFactory(LiveEpgLane.LiveEpgLaneFactory::class.java) { locator ->
        object : LiveEpgLane.LiveEpgLaneFactory {
            override fun create(lane: Lane) = LiveEpgLane(lane, locator[LaneFetcher::class.java])
        }
    }
    registerLazyFactory(BookmarkLaneLoader.Factory::class.java) { locator ->
        object : BookmarkLaneLoader.Factory {
            override fun create(lane: Lane) =
                BookmarkLaneLoader(lane, locator[LaneFetcher::class.java], locator[BookmarkRepository::class.java])
        }
    }
    // The playlist lane alone also takes the visibility state source and the lane visibility
    // notifier.
    registerLazyFactory(PlaylistLaneController.Factory::class.java) { locator ->
        object : PlaylistLaneController.Factory {
            override fun create(lane: Lane) = PlaylistLaneController(
                lane, locator[LaneFetcher::class.java], locator[VisibilityStateSource::class.java],
                locator[LaneVisibilityNotifier::class.java],
            )
        }
    }
    // The big teaser lane's block (content API SolreTraBlock): its first teaser, mapped by the page teaser mapper.
    registerLazyFactory(SolreTraRepository::class.java) { locator ->
        val mappers = ContentMappers(locator[NonFatalReportSink::class.java])
        // This is fully qualified because the imported SolreTraRepository, used as the key, shares
        // its simple name with this implementation. One ContentMappers supplies the show mapper's
        // markings, colour and image mappers, and its non-fatal reporter goes to both the
        // repository and the mapper.
        app.asset.mapping.SolreTraRepository(
            locator[network.apollo.ApolloExecutor::class.java],
            mappers.nonFatalReporter,
            app.mapper4.ShowMapperImpl(mappers.markingsMapper, mappers.colorMapper, mappers.imagesMapper, mappers.nonFatalReporter),
        )
    }
    // The big teaser's repository is looked up when such a lane is made (ENABLE_BIG_TEASER_LANE).
    registerLazyFactory(SolreTraLaneLoader.Factory::class.java) { locator ->
        object : SolreTraLaneLoader.Factory {
            // Unlike the other factories, create also takes the BraroRa given to the loader. Each
            // lane made here gets a new LaneMapper and a new CoroutineScope on the io dispatcher;
            // given no Job, that scope creates its own.
            override fun create(lane: Lane, braroRa: BraroRa<EditorialAction>) = SolreTraLaneLoader(
                lane, braroRa, locator[SolreTraRepository::class.java],
                CoroutineScope(locator[DispatcherProvider::class.java].ioDispatcher()), LaneMapper(),
            )
        }
    }
    // The router's lookups run once, when it is first built, so every factory here must already be
    // registered, including the hero and resume lane factories. The arguments are positional and
    // must follow LaneHandlerRouter's constructor order. DummyLaneLoader is made directly rather
    // than looked up.
    registerLazyFactory(LaneHandlerRouter::class.java) { locator ->
        LaneHandlerRouter(
            locator[FeatureFlags::class.java],
            locator[HeroLanePresenter.Factory::class.java],
            locator[LaneCoverPresenter.Factory::class.java],
            locator[JustLanePresenter.Factory::class.java],
            locator[HeaderLane.HeaderLaneFactory::class.java],
            locator[HighlightLane.HighlightLaneFactory::class.java],
            locator[InteractivityLaneHandler.Factory::class.java],
            locator[ResumeLaneHandler.Factory::class.java],
            locator[LiveEpgLane.LiveEpgLaneFactory::class.java],
            locator[BookmarkLaneLoader.Factory::class.java],
            locator[PlaylistLaneController.Factory::class.java],
            locator[SolreTraLaneLoader.Factory::class.java],
            DummyLaneLoader(),
        )
    }
    // The view models use registerFactory, not registerLazyFactory. This one and the sport type
    // view model take the same six services in the same order, with the router last.
    registerFactory(PelvetecLanesViewModel::class.java) { locator ->
        PelvetecLanesViewModel(
            locator[LaneFetcher::class.java], locator[ConnectivityState::class.java], locator[LegacyTracker::class.java],
            locator[UserManager::class.java], locator[VisibilityStateSource::class.java], locator[LaneHandlerRouter::class.java],
        )
    }
    // The discovery view model differs only by the personalization selection manager, which is
    // placed just before the router.
    registerFactory(app.discovery2.DiscoveryLanesViewModel::class.java) { locator ->
        app.discovery2.DiscoveryLanesViewModel(
            locator[LaneFetcher::class.java], locator[ConnectivityState::class.java], locator[LegacyTracker::class.java],
            locator[UserManager::class.java], locator[VisibilityStateSource::class.java],
            locator[de.ixviren.mobile.app.personalization.PersonalizationSelectionManager::class.java],
            locator[LaneHandlerRouter::class.java],
        )
    }
    registerFactory(SportTypeDetailViewModel::class.java) { locator ->
        SportTypeDetailViewModel(
            locator[LaneFetcher::class.java], locator[ConnectivityState::class.java], locator[LegacyTracker::class.java],
            locator[UserManager::class.java], locator[VisibilityStateSource::class.java], locator[LaneHandlerRouter::class.java],
        )
    }
}

/** The editorial lane pages' view models, for the fragment component's factory; null for other classes. */
internal fun ServiceLocator.editorialLanesViewModel(modelClass: Class<*>): ViewModel? =
    when (modelClass) {
        // Each branch compares the exact class, so a subclass of one of these view models falls
        // through to null.
        PelvetecLanesViewModel::class.java -> this[PelvetecLanesViewModel::class.java]
        SportTypeDetailViewModel::class.java -> this[SportTypeDetailViewModel::class.java]
        app.discovery2.DiscoveryLanesViewModel::class.java -> this[app.discovery2.DiscoveryLanesViewModel::class.java]
        else -> null
    }

/**
 * The members of a lane page's base (LaneSectionFragment), after the fragment component's
 * injectFragment: its editorial events open the player as the activity's component opens it, and
 * the landing pages through the fragment's own navigation.
 */
internal fun ServiceLocator.injectLaneSection(
    fragment: LaneSectionFragment,
    activity: Activity,
    bottomNavController: BottomNavController,
) {
    // The base's three plain fields come straight from the locator. Only the event handler depends
    // on this fragment, activity and bottom navigation, so it is built anew on each call.
    fragment.tracker2 = this[NavigationController::class.java]
    fragment.laneStore = this[ChromecastView::class.java]
    fragment.editorialPathStorage = this[EditorialPathStorage::class.java]
    fragment.editorialEventHandler = editorialEventHandler(fragment, activity, bottomNavController)
}

/**
 * What a lane page's editorial events open (also home's): the player as the activity's component opens it, and the
 * landing pages through the fragment's own navigation.
 */
internal fun ServiceLocator.editorialEventHandler(
    fragment: Fragment,
    activity: Activity,
    bottomNavController: BottomNavController,
): EditorialEventHandler {
    val navigator = this[NavigationController::class.java]
    val featureFlags = this[FeatureFlags::class.java]
    // One DirectionsBuilder goes to both the PlaybackLauncher and the EditorialEventHandler, so
    // both build their directions from the same bottom navigation, reporter, flags and activity.
    val directionsBuilder = DirectionsBuilder(bottomNavController, this[NonFatalReportSink::class.java], featureFlags, activity)
    // The Provider wrappers put off looking up the playback controller and the cast view until the
    // launcher asks for them. The NavigationHandler gets the fragment itself, together with the
    // activity, the reporter and the event tracker.
    return EditorialEventHandler(
        PlaybackLauncher(
            navigator, featureFlags, directionsBuilder, Provider { this[playback2.PlaybackController::class.java] },
            bottomNavController, Provider { this[ChromecastView::class.java] }, MediaPlayerDataMapper(),
        ),
        NavigationHandler(fragment, activity, this[NonFatalReportSink::class.java], this[EventTracker::class.java]),
        directionsBuilder,
    )
}
