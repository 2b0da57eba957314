/*
 * Exercises BlockPageViewModel with every collaborator replaced by a recording object. FakeLoader
 * acts as the paging controller, and plain lists collect tracked events, non-fatal reports and
 * restricted actions. A test either pushes content into the loader's replayed results flow, calls
 * the navigation listener the loader kept, or pushes actions onto the view model's state. It then
 * idles the main looper and reads what was recorded. The UserManager proxy answers only
 * updateAttributes, with a shared flow the tests emit into.
 */
package block.impression

import android.app.Application
import android.os.Looper
import app.analytics.AnalyticsEvent
import app.catalog2.AssetRestriction
import app.error2.ErrorEvent
import app.navigation3.NavigationEvent
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import app.page.BlockSpec
import app.page.PageContent
import app.page.PagingControllerBase
import app.session2.UserManager
import blockpage.BlockLoadRequest
import editorial.EditorialConfig
import editorial.block.EditorialBlockAction
import editorial.block.EditorialBlockUi
import editorialflags.FeatureFlag
import featureflags.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import placement.ImpressionTeaserMapper
import restriction.ActionHandler
import restriction.RestrictedAction
import tracking.EventTracker
import java.lang.reflect.Proxy
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlockPageViewModelTest {
    /**
     * Records calls instead of loading anything: load() counts, loadPage keeps each request, and
     * onAction stores the listener the view model registers. Tests can then send navigation
     * actions as if the loader had raised them.
     */
    private class FakeLoader : PagingControllerBase<EditorialBlockUi>() {
        /**
         * Replay 1 keeps the last content for a collector that subscribes later.
         */
        override val results = MutableSharedFlow<PageContent<EditorialBlockUi>>(replay = 1)
        override val indexes = MutableSharedFlow<List<BlockSpec>>()
        var loads = 0
        val pageRequests = mutableListOf<BlockLoadRequest>()
        var listener: (app.page.NavigationAction) -> Unit = {}
        override fun load() { loads++ }
        override fun loadPage(request: BlockLoadRequest) { pageRequests += request }
        override fun setBlocks(blocks: List<EditorialBlockUi>) = Unit
        override fun onAction(listener: (app.page.NavigationAction) -> Unit) { this.listener = listener }
        override fun post(action: Any) = Unit
        override fun remove(id: String) = Unit
    }

    private val loader = FakeLoader()
    private val tracked = mutableListOf<AnalyticsEvent>()
    private val reports = mutableListOf<NonFatalReport>()
    private val restricted = mutableListOf<RestrictedAction>()
    private val enabledFlags = mutableSetOf<FeatureFlag>()
    /**
     * One slot of extra buffer lets tryEmit hand over an update without suspending when a
     * collector is subscribed.
     */
    private val attributeUpdates = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val spec = BlockSpec(id = "block-1", type = "lane")

    private val eventTracker = object : EventTracker {
        override fun track(event: AnalyticsEvent) { tracked += event }
    }
    /**
     * Dynamic proxy: updateAttributes returns the test's flow, and any other UserManager method
     * throws, so an unexpected call fails the test.
     */
    private val userManager = Proxy.newProxyInstance(
        UserManager::class.java.classLoader, arrayOf(UserManager::class.java),
    ) { _, method, _ ->
        if (method.name == "updateAttributes") attributeUpdates as Flow<Unit> else throw UnsupportedOperationException(method.name)
    } as UserManager

    private val viewModel = BlockPageViewModel(
        config = object : EditorialConfig {
            override val path = "/page"
            override val screenName = "Page"
            override val errorClusterValue = "home"
        },
        blockPageFactory = object : BlockLoaderFactory {
            // Every key yields the same FakeLoader, so the view model drives the loader that the
            // tests inspect.
            override fun create4(key: Any, config: EditorialConfig) = loader
        },
        tracker = eventTracker,
        nonFatalReporter = object : NonFatalReportSink {
            override fun report(report: NonFatalReport) { reports += report }
        },
        userSessionManager = userManager,
        restrictedActionExecutor = object : ActionHandler {
            override fun execute(action: RestrictedAction) { restricted += action }
        },
        impressionTracker = MobileBlockImpressionTracker(eventTracker, ImpressionTeaserMapper(), CoroutineScope(Dispatchers.Unconfined)),
        featureFlags = object : FeatureFlags {
            override fun isEnabled(flag: featureflags.FeatureFlag) = flag in enabledFlags
        },
    )

    /**
     * Runs every pending main-looper task so that collected emissions reach the state before the
     * assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * tryEmit followed by idle: the content is delivered and handled before the caller asserts.
     */
    private fun emit(content: PageContent<EditorialBlockUi>) {
        loader.results.tryEmit(content)
        idle()
    }

    /**
     * The tests call this after the action has run, so the asserted event must still reach an
     * observer that registers late.
     */
    private fun navigationEvents() = mutableListOf<NavigationEvent>().also { events ->
        viewModel.eventFlow.value.observe { events += it }
    }

    private fun parentAsset(restriction: AssetRestriction) =
        EditorialBlockAction.AssetAction.ParentAsset(restriction, "asset-1", spec, watchNext = null)

    /**
     * single() requires exactly one ErrorEvent among the tracked events.
     */
    private fun trackedErrorDetail() = tracked.filterIsInstance<ErrorEvent>().single().properties["errorDetail"]

    @Test
    fun emptyBlockListShowsLoading() {
        // Content without blocks leaves the state at Loading instead of showing an empty page.
        emit(PageContent.Content(emptyList(), refreshing = false))

        assertEquals(UiState.Loading, viewModel.state.value.uiState)
    }

    @Test
    fun networkFailureTracksNoConnectivity() {
        // An UnknownHostException counts as a lost connection and gets its own error detail.
        emit(PageContent.Error(UnknownHostException("offline")))

        assertTrue(viewModel.state.value.uiState is UiState.Error)
        assertEquals("No Connectivity", trackedErrorDetail())
    }

    @Test
    fun otherFailureTracksGenericError() {
        emit(PageContent.Error(IllegalStateException("broken")))

        assertEquals("Generic Error", trackedErrorDetail())
    }

    @Test
    fun loginIsCheckedBeforeSubscription() {
        // With both login and subscription required, only a Login action is executed.
        loader.listener(parentAsset(AssetRestriction(isAuthenticationRequired = true, isSubscriptionRequired = true)))

        assertTrue(restricted.single() is RestrictedAction.Login)
    }

    @Test
    fun subscriptionIsCheckedWhenNoLoginIsNeeded() {
        loader.listener(parentAsset(AssetRestriction(isAuthenticationRequired = false, isSubscriptionRequired = true)))

        assertTrue(restricted.single() is RestrictedAction.Subscription)
    }

    @Test
    fun omniPlayerFlagSkipsTheRestrictionChecks() {
        // The flag set is read on each check, so adding to it here changes the behaviour of the
        // view model that is already built.
        enabledFlags += FeatureFlag.OMNI_PLAYER_FOR_VOD
        loader.listener(parentAsset(AssetRestriction(isAuthenticationRequired = true, isSubscriptionRequired = true)))

        assertTrue(restricted.isEmpty())
    }

    @Test
    fun parentAssetWithoutPlayableAssetIsReportedAndShownAsMessage() {
        // AssetRestriction.NONE passes the checks, but the parent asset has nothing playable, so
        // one report is sent and a message is shown instead.
        loader.listener(parentAsset(AssetRestriction.NONE))

        assertEquals(1, reports.size)
        assertTrue(navigationEvents().single() is NavigationEvent.ShowMessage)
    }

    @Test
    fun playlistWithoutPlayableAssetIsReportedAndStillOpened() {
        // Unlike a parent asset, a playlist with nothing playable is reported but still opened,
        // with null as its first value.
        loader.listener(EditorialBlockAction.AssetAction.Playlist(AssetRestriction.NONE, "playlist-1", spec, watchNext = null))

        assertEquals(1, reports.size)
        assertEquals(NavigationEvent.VodEvent.Playlist(null, "playlist-1"), navigationEvents().single())
    }

    @Test
    fun onlyAResetLoadTracksTheScreenView() {
        // A load with reset=false only requests the page; the screen view, named after the
        // config's screenName, is tracked only when reset=true. Both requests reach loadPage in
        // push order.
        viewModel.state.value.actions.push(NavigationAction.LoadBlocks(reset = false))
        assertTrue(tracked.isEmpty())

        viewModel.state.value.actions.push(NavigationAction.LoadBlocks(reset = true))
        assertEquals("Page", tracked.single().name)
        assertEquals(listOf(BlockLoadRequest(false), BlockLoadRequest(true)), loader.pageRequests)
    }

    @Test
    fun refreshMarksRefreshingAndLoadsAgain() {
        // Refresh sets isRefreshing and calls load() again; the count of 2 includes the load made
        // when the view model was created.
        viewModel.state.value.actions.push(NavigationAction.Refresh)

        assertTrue(viewModel.state.value.isRefreshing)
        assertEquals(2, loader.loads)
    }

    @Test
    fun userAttributeUpdateScrollsToTopAndLoadsAgain() {
        // An attribute update makes the view model post ScrollTo(0) and load again, which brings
        // the load count to 2.
        attributeUpdates.tryEmit(Unit)
        idle()

        val effects = mutableListOf<ViewEvent>().also { effects -> viewModel.effectFlow.value.observe { effects += it } }
        assertEquals(listOf(ViewEvent.ScrollTo(0)), effects)
        assertEquals(2, loader.loads)
    }
}
