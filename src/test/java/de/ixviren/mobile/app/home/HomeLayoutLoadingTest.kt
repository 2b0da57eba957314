package de.ixviren.mobile.app.home

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.test.core.app.ApplicationProvider
import app.bookmarks.BookmarkRepository
import app.catalog.LaneRepository
import app.di2.AppComponent
import app.lanes.LaneAdapter
import app.layout.BookmarkLayoutItem
import epg.model.LaneItemsContainer
import app.locator.ServiceLocator
import app.season.cover.ApiGatewayFactory
import app.tracking10.LegacyTracker
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.editorial.view.bookmark.BookmarkLayoutItemContainer
import de.ixviren.mobile.app.editorial.view.highlight.HighlightLayoutItemContainer
import de.ixviren.mobile.app.editorial.view.live.LiveLaneLayoutItemContainer
import editorial.lane.LaneHandlerRouter
import homescreen.HomeViewModel
import java.io.File
import java.nio.file.Files
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import state.LoadState
import updatable.UpdatableLayoutItem
import view.delegate.DelegateRegistry
import viewstate.EditorialViewState

/**
 * The home layout's rules, through the app's own LaneRepository and LaneHandlerRouter against the
 * stand-in backend: the first load shows the initial loading state and then each lane of the landing
 * page, made by its lane's handler into the item that LaneAdapter shows in the lane's view, with its
 * covers; a later load shows the cached lanes without loading; a forced reload shows placeholders and
 * loads again; a lane whose load fails is left out; a backend without the landing page gives the
 * layout error.
 */
@RunWith(RobolectricTestRunner::class)
class HomeLayoutLoadingTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val baseUrl = ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl
    private val services = ServiceLocator.get(app, AppComponent::class.java).services
    private val store = ViewModelStore()
    private val viewModel = ViewModelProvider(
        store, viewModelFactory { initializer { HomeViewModel(services[LaneRepository::class.java], services[LaneHandlerRouter::class.java], services[LegacyTracker::class.java]) } },
    )[HomeViewModel::class.java]
    private val states = mutableListOf<EditorialViewState>()

    init {
        viewModel.viewState.observeForever { states += it }
    }

    /** Clearing the view model disposes its lanes' handlers (the live lane would otherwise go on reloading). */
    @After
    fun clear() = store.clear()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "states so far: $states" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun awaitState(done: (EditorialViewState) -> Boolean): EditorialViewState {
        idleUntil { states.lastOrNull()?.let(done) == true }
        return states.last()
    }

    @Test
    fun loadsCachesAndReloadsTheLandingPage() {
        val backend = StandInBackend().start(baseUrl)
        try {
            viewModel.loadLayout()
            assertEquals(EditorialViewState.InitialLoading, states.first())
            val content = awaitState { it is EditorialViewState.Content } as EditorialViewState.Content
            // Each lane in the view that LaneAdapter gives its item, with its covers: the resume lane what the
            // user can go on watching (m-1 and s-1-s1-e1 have a resume position), the channel lane the
            // channels on air, the watch assistant lane its one question, the bookmark lane the user's
            // bookmarks (m-1, s-1), the big teaser its one card (its block has no headline on the page),
            // the live lane the programmes on air.
            val bookmarks = services[BookmarkRepository::class.java].getCovers()
            idleUntil { bookmarks.value.isNotEmpty() }
            val adapter = LaneAdapter("Home").apply { setLanes(content.items, false) }
            val delegates = (LaneAdapter::class.java.getDeclaredField("laneFactories").apply { isAccessible = true }.get(adapter) as DelegateRegistry).delegates
            assertEquals(
                listOf(
                    Triple("Highlights", "layout_featured_lane", 3), Triple("Filme", "layout_lane", 4), Triple("Serien", "layout_lane", 2),
                    Triple("Weiterschauen", "layout_resume_lane", 2), Triple("Live", "layout_lane", 2),
                    Triple("Was willst du heute schauen?", "layout_watch_assistant_lane", 1), Triple("Neu bei uns", "layout_highlight_lane", 2),
                    Triple("Merkliste", "layout_bookmark_lane", 2), Triple("Playlists", "layout_lane", 1),
                    Triple("l-big-teaser", "layout_big_teaser_lane", 1), Triple("Top 10 live", "layout_live_lane", 3),
                    Triple("l-interactivity", "layout_interactive_lane", 2),
                ),
                content.items.mapIndexed { position, item ->
                    val lane = (item as BookmarkLayoutItem).lane
                    val layout = app.resources.getResourceEntryName(delegates.elementAt(adapter.getItemViewType(position)).layoutId)
                    val covers = when (item) {
                        is LaneItemsContainer -> item.visibleItems.orEmpty().size
                        is UpdatableLayoutItem<*> -> (item.updates.value as List<*>).size
                        is LiveLaneLayoutItemContainer -> item.updates.value.orEmpty().size
                        is HighlightLayoutItemContainer -> item.items.size
                        is BookmarkLayoutItemContainer -> bookmarks.value.size
                        else -> 1
                    }
                    Triple(lane.headline ?: lane.id, layout, covers)
                },
            )
            assertEquals(false, content.isCached)
            assertTrue(viewModel.layoutState.value is LoadState.Loaded)

            states.clear()
            viewModel.loadLayout()
            assertEquals(listOf(EditorialViewState.Content(content.items, isCached = true)), states)

            states.clear()
            viewModel.loadLayout(forceRefresh = true)
            assertEquals(EditorialViewState.SkeletonLoading, states.first())
            val reloaded = awaitState { it is EditorialViewState.Content } as EditorialViewState.Content
            assertEquals(false, reloaded.isCached)
        } finally {
            backend.shutdown()
        }
    }

    /** The stand-in backend over the catalog as [change] leaves it. */
    private fun backendWith(change: (JSONObject) -> Unit): StandInBackend {
        val dir = Files.createTempDirectory("backend").toFile()
        File("stubs/backend/schema.graphqls").copyTo(File(dir, "schema.graphqls"))
        val catalog = JSONObject(File("stubs/backend/catalog.json").readText()).also(change)
        File(dir, "catalog.json").writeText(catalog.toString())
        return StandInBackend(dir).start(baseUrl)
    }

    @Test
    fun aLaneWhoseLoadFailsIsLeftOut() {
        // The big teaser's block without its teaser: its handler fails, the other lanes show.
        val backend = backendWith { catalog ->
            val blocks = catalog.getJSONArray("blocks")
            (0 until blocks.length()).map(blocks::getJSONObject).single { it.getString("id") == "l-big-teaser" }.put("assets", JSONArray())
        }
        try {
            viewModel.loadLayout()

            val content = awaitState { it is EditorialViewState.Content } as EditorialViewState.Content
            val shown = content.items.map { (it as BookmarkLayoutItem).lane.id }
            assertEquals(shown.toString(), 11, shown.size)
            assertTrue("l-big-teaser" !in shown)
        } finally {
            backend.shutdown()
        }
    }

    @Test
    fun aLandingPageThatIsMissingShowsTheLayoutError() {
        val backend = backendWith { it.put("pages", JSONArray()) }
        try {
            viewModel.loadLayout()

            awaitState { it is EditorialViewState.LayoutError }
            assertTrue(viewModel.layoutState.value is LoadState.Failed)
        } finally {
            backend.shutdown()
        }
    }
}
