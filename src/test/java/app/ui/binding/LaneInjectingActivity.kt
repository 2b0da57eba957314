/*
 * Supplies the editorial featured, highlight and live lanes with their collaborators in tests. The
 * component object returned from generatedComponent implements the three injector interfaces and
 * fills each lane through its generated members injector. Every collaborator comes from this
 * activity's own fields: a recording tracker, a navigation controller that notes live-TV channel
 * ids, a proxied user manager and bookmark repository, a playback controller that notes opened
 * players, and dispatchers that all run unconfined. Tests read back what reached those fields
 * through the public lists.
 */
package app.ui.binding

import androidx.appcompat.app.AppCompatActivity
import app.legacy.navigation.NavigationController
import app.tracking.list.TrackingEventQueue
import app.tracking10.LegacyTracker
import de.ixviren.mobile.app.editorial.view.featured.FeaturedLaneInjector
import de.ixviren.mobile.app.editorial.view.featured.FeaturedLaneMembersInjector
import de.ixviren.mobile.app.editorial.view.featured.FeaturedLaneView
import de.ixviren.mobile.app.editorial.view.highlight.HighlightLaneInjector
import de.ixviren.mobile.app.editorial.view.highlight.HighlightLaneMembersInjector
import de.ixviren.mobile.app.editorial.view.highlight.HighlightLaneView
import de.ixviren.mobile.app.editorial.view.live.LiveLaneInjector
import de.ixviren.mobile.app.editorial.view.live.LiveLaneMembersInjector
import de.ixviren.mobile.app.editorial.view.live.LiveLaneView
import de.ixviren.mobile.app.navigation.BottomNavController
import featureflags.FeatureFlag
import featureflags.FeatureFlags
import androidx.navigation.NavOptions
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import py.Country
import uihelpers.AdsMarkingGate
import uihelpers.GradientFactory
import app.session2.UserManager
import app.bookmarks.BookmarkRepository
import app.coroutines.DispatcherProvider
import app.playback.ui.PlaybackTrackingFactory
import de.ixviren.mobile.app.playback.PlaybackController
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.ImageUrlResolver
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import device2.DeviceType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A bare activity whose component injects the editorial lanes as the app's activity component must (the lanes find
 * it through their context): what the lanes hand on is recorded in [tracked], [liveTvOpened] and [playersOpened].
 */
class LaneInjectingActivity : AppCompatActivity(), fx.b_2<Any> {

    /**
     * Holds each lane view the component injects, in injection order. A test can use it to see
     * whether a lane was injected and how often.
     */
    val injected = mutableListOf<Any>()
    /**
     * Events passed to four of the tracker's methods land here, in call order. Media events, base
     * events and URIs are dropped.
     */
    val tracked = mutableListOf<Any>()
    /**
     * Channel ids passed to openLiveTv, in call order. Every other navigation call does nothing.
     */
    val liveTvOpened = mutableListOf<String>()
    /**
     * Read only when injectLiveLane runs. A test must set it before inflating a live lane, because
     * reassigning it afterwards does not change the value already handed over.
     */
    var country = Country.GERMANY

    /**
     * One recorder is shared as the tracker of every navigator and tracking queue, and it also
     * fills the lanes' resource-provider and playback slots. reset and flush do nothing, so
     * recorded events stay in tracked until the test clears the list.
     */
    val tracker = object : LegacyTracker {
        override fun trackEvent(event: app.events3.ScreenEvent) { tracked += event }
        override fun track(event: de.renmezo.tracking.event.BaseTrackingEvent) { tracked += event }
        override fun track(event: app.analytics.AnalyticsEvent) { tracked += event }
        override fun trackLegacyEvent(event: de.renmezo.tracking.event.BaseTrackingEvent) { tracked += event }
        override fun trackMediaEvent(mediaTrackingEvent: de.renmezo.tracking.event.MediaTrackingEvent) {}
        override fun track(event: app.tracking.events.BaseEvent) {}
        override fun reset() {}
        override suspend fun flush() {}
        override fun trackUri(uri: android.net.Uri) {}
    }

    /**
     * Handed to the analytics or tracker slot of each lane. Only openLiveTv leaves a trace.
     */
    val navigator = object : NavigationController {
        override fun popBackStack(navController: NavController, destinationId: Int, inclusive: Boolean, callback: ((Boolean) -> Unit)?) {}
        override fun popToRoot(navController: NavController) {}
        override fun openLiveTv(channelId: String, epgAutoDisplay: Boolean, launchMenu: String?) { liveTvOpened += channelId }
        override fun openSubHome(subHomePath: String) {}
        override fun navigateToStart(navController: NavController) {}
        override fun navigate(navController: NavController, directions: NavDirections?, navOptions: NavOptions?, delegateToChromecast: Boolean, throttle: Boolean) {}
    }

    /**
     * Answers false for every flag, for all three lanes and every BottomNavController and
     * AdsMarkingGate built here.
     */
    private val flags = object : FeatureFlags { override fun isEnabled(flag: FeatureFlag) = false }

    /** A signed-out user whose session is ready; other questions answer with their defaults. */
    val userManager = java.lang.reflect.Proxy.newProxyInstance(
        UserManager::class.java.classLoader, arrayOf(UserManager::class.java)
    ) { _, method, _ -> if (method.name == "isInitialized") true else null } as UserManager

    /** The user's bookmarks as the lanes observe them. */
    val bookmarks = MutableStateFlow<List<DetailsCover>>(emptyList())
    /**
     * getCovers hands out the same bookmarks flow on every call, so assigning bookmarks.value
     * reaches every lane that collects it. Any other method returns null.
     */
    private val bookmarkRepository = java.lang.reflect.Proxy.newProxyInstance(
        BookmarkRepository::class.java.classLoader, arrayOf(BookmarkRepository::class.java)
    ) { _, method, _ -> if (method.name == "getCovers") bookmarks else null } as BookmarkRepository

    /**
     * Keys passed to openMediaPlayer, in call order. The other playback entry points do nothing.
     */
    val playersOpened = mutableListOf<MediaPlayerKey>()
    private val playback = object : PlaybackController {
        override fun openJoynPlayer(data: de.ixviren.legacy.navigation.JoynPlayerData) {}
        override fun openMediaPlayer(key: MediaPlayerKey) { playersOpened += key }
        override fun openPlaybackRequest(request: de.ixviren.mobile.app.playback.PlaybackNavRequest) {}
        override fun updatePlaybackRequest(request: de.ixviren.mobile.app.playback.PlaybackNavRequest) {}
    }

    /**
     * Every dispatcher is Unconfined, so a coroutine a lane starts runs at once on the calling
     * thread up to its first suspension, instead of on a background thread.
     */
    private val dispatchers = object : DispatcherProvider {
        override fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun immediateDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun ioDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
    }

    /**
     * Each inject method first records the view. It then builds a new BottomNavController, and
     * where needed a new TrackingEventQueue, for that lane alone. The flags, tracker, navigator,
     * user manager and proxies are shared by all lanes.
     */
    private val component = object : LiveLaneInjector, HighlightLaneInjector, FeaturedLaneInjector {
        override fun inject(view: FeaturedLaneView) {
            injected += view
            FeaturedLaneMembersInjector.injectNavigator(view, BottomNavController(this@LaneInjectingActivity, tracker, flags))
            FeaturedLaneMembersInjector.injectScheduler(view, TrackingEventQueue(tracker))
            FeaturedLaneMembersInjector.injectFormatter(view, flags)
            FeaturedLaneMembersInjector.injectLaneDataMapper(view, GradientFactory())
            FeaturedLaneMembersInjector.injectAnalytics(view, navigator)
            FeaturedLaneMembersInjector.injectLaneDataSource(view, AdsMarkingGate(flags, userManager))
            FeaturedLaneMembersInjector.injectResourceProvider(view, tracker)
        }

        // The highlight lane is the only one given the bookmark repository and the playback
        // controller, so bookmarks and playersOpened only matter for it. Its last slot gets a
        // tracking factory built on an image resolver for phones.
        override fun inject(view: HighlightLaneView) {
            injected += view
            HighlightLaneMembersInjector.injectNavigator(view, BottomNavController(this@LaneInjectingActivity, tracker, flags))
            HighlightLaneMembersInjector.injectItemMapper(view, userManager)
            HighlightLaneMembersInjector.injectComponentManager(view, AdsMarkingGate(flags, userManager))
            HighlightLaneMembersInjector.injectResourceProvider(view, tracker)
            HighlightLaneMembersInjector.injectAnalytics(view, navigator)
            HighlightLaneMembersInjector.injectScheduler(view, TrackingEventQueue(tracker))
            HighlightLaneMembersInjector.injectPreferences(view, bookmarkRepository)
            HighlightLaneMembersInjector.injectFeatureFlags(view, dispatchers)
            HighlightLaneMembersInjector.injectPlaybackController(view, playback)
            HighlightLaneMembersInjector.injectClock(view, PlaybackTrackingFactory(ImageUrlResolver.create(DeviceType.PHONE)))
        }

        // country is taken at this call, so each live lane keeps the value current when it was
        // inflated.
        override fun injectLiveLane(view: LiveLaneView) {
            injected += view
            LiveLaneMembersInjector.injectNavigator(view, BottomNavController(this@LaneInjectingActivity, tracker, flags))
            LiveLaneMembersInjector.injectLocale(view, TrackingEventQueue(tracker))
            LiveLaneMembersInjector.injectImageLoader(view, GradientFactory())
            LiveLaneMembersInjector.injectTracker(view, navigator)
            LiveLaneMembersInjector.injectAnalytics(view, country)
            LiveLaneMembersInjector.injectPlayback(view, tracker)
        }
    }

    /**
     * Returns the same component object on every call, so every lane inflated through this
     * activity shares the fields above.
     */
    override fun generatedComponent(): Any = component
}
