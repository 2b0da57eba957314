package de.ixviren.mobile.app.home

import lanedata.WatchAssistantState
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.catalog.LaneRepository
import app.di2.AppComponent
import app.lanes2.LaneFetcher
import app.layout.BookmarkLayoutItem
import epg.model.LaneItemsContainer
import app.locator.ServiceLocator
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import editorial.lane.HeroLanePresenter
import homescreen.HomeViewModel
import de.ixviren.mobile.app.editorial.view.resume.ResumeLaneLayoutItemContainer
import editorial.lane.ResumeLaneHandler
import java.io.File
import java.nio.file.Files
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import state.LoadState
import viewstate.EditorialViewState

/**
 * The home layout's rules, through the app's own LaneRepository and LaneFetcher against the stand-in
 * backend: the first load shows the initial loading state and then the landing page's lanes, each
 * with its covers; a later load shows
 * the cached lanes without loading; a forced reload shows placeholders and loads again; a backend
 * without the landing page gives the layout error.
 */
@RunWith(RobolectricTestRunner::class)
class HomeLayoutLoadingTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val baseUrl = ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl
    private val services = ServiceLocator.get(app, AppComponent::class.java).services
    private val viewModel = HomeViewModel(
        services[LaneRepository::class.java], services[LaneFetcher::class.java], services[ResumeLaneHandler.Factory::class.java],
        services[HeroLanePresenter.Factory::class.java],
    )
    private val states = mutableListOf<EditorialViewState>()

    init {
        viewModel.viewState.observeForever { states += it }
    }

    private fun awaitState(done: (EditorialViewState) -> Boolean): EditorialViewState {
        val deadline = System.currentTimeMillis() + 30_000
        while (states.lastOrNull()?.let(done) != true) {
            check(System.currentTimeMillis() < deadline) { "states so far: $states" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return states.last()
    }

    @Test
    fun loadsCachesAndReloadsTheLandingPage() {
        val backend = StandInBackend().start(baseUrl)
        try {
            viewModel.loadLayout()
            assertEquals(EditorialViewState.InitialLoading, states.first())
            val content = awaitState { it is EditorialViewState.Content } as EditorialViewState.Content
            assertEquals("Highlights", (content.items.first() as BookmarkLayoutItem).lane.headline)
            // Each cover lane comes with its covers, the resume lane with what the user can go on
            // watching (m-1 and s-1-s1-e1 have a resume position), the watch assistant lane with its one
            // question; the channel lane (its block loads no brand, see README) is left out.
            assertEquals(
                listOf("Highlights" to 3, "Filme" to 4, "Serien" to 2, "Weiterschauen" to 2, "Was willst du heute schauen?" to 1),
                content.items.map {
                    when (it) {
                        is LaneItemsContainer -> it.lane.headline to it.visibleItems.orEmpty().size
                        is WatchAssistantState -> it.lane.headline to 1
                        else -> (it as ResumeLaneLayoutItemContainer).lane.headline to it.updates.value.orEmpty().size
                    }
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

    @Test
    fun aLandingPageThatIsMissingShowsTheLayoutError() {
        val dir = Files.createTempDirectory("backend").toFile()
        File("stubs/backend/schema.graphqls").copyTo(File(dir, "schema.graphqls"))
        val catalog = JSONObject(File("stubs/backend/catalog.json").readText()).put("pages", JSONArray())
        File(dir, "catalog.json").writeText(catalog.toString())
        val backend = StandInBackend(dir).start(baseUrl)
        try {
            viewModel.loadLayout()

            awaitState { it is EditorialViewState.LayoutError }
            assertTrue(viewModel.layoutState.value is LoadState.Failed)
        } finally {
            backend.shutdown()
        }
    }
}
