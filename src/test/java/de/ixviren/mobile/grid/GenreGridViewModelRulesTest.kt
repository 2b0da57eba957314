package de.ixviren.mobile.grid

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.coroutines.DispatcherProvider
import app.di2.AppComponent
import app.grid2.ContentRequest
import app.grid2.ContentSource
import app.grid2.PlaybackAsset
import app.locator.ServiceLocator
import app.navigation.actions.PlayerEvent2
import app.orientation.ListItemBuilder
import app.season.cover.ApiGatewayFactory
import app.tracking3.TrackingViewModel
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import grid.CardStyle
import grid.GenreGridViewModel
import grid.GridAction
import grid.GridPager
import grid.GridScreenUiState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import placement.ImpressionTeaserMapper
import tracking.EventTracker

/** The grid's view model rules: which cards a grid shows, and what a click on a card asks for. */
@RunWith(RobolectricTestRunner::class)
class GenreGridViewModelRulesTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services = ServiceLocator.get(app, AppComponent::class.java).services

    /**
     * Each call makes a fresh view model; the pairs become its arguments, such as blockId,
     * blockType and path.
     */
    private fun viewModel(vararg args: Pair<String, Any>) = GenreGridViewModel(
        services[DispatcherProvider::class.java].ioDispatcher(),
        services[GridPager::class.java],
        services[EventTracker::class.java],
        ImpressionTeaserMapper(),
        services[ListItemBuilder::class.java],
        services[TrackingViewModel.Factory::class.java],
        SavedStateHandle(mapOf(*args)),
    )

    /**
     * Casts to Content, so a grid still loading or in error fails here with a ClassCastException.
     */
    private fun GenreGridViewModel.style(): CardStyle =
        (uiState.value.gridScreenUiState as GridScreenUiState.Content).content.style

    @Test
    fun landscapeLanesShowPlayableTeasersAndAPathWinsOverTheLane() {
        // The block type matches LandscapeLane in any letter case; an unknown type falls back to
        // Standard, and a path argument gives Standard even for a landscape lane.
        assertEquals(CardStyle.PlayableTeaser, viewModel("blockId" to "l-1", "blockType" to "LandscapeLane").style())
        assertEquals(CardStyle.PlayableTeaser, viewModel("blockId" to "l-1", "blockType" to "landscapelane").style())
        assertEquals(CardStyle.Standard, viewModel("blockId" to "l-1", "blockType" to "NoSuchLane").style())
        assertEquals(CardStyle.Standard, viewModel("path" to "/genre/drama", "blockId" to "l-1", "blockType" to "LandscapeLane").style())
    }

    @Test
    fun aClickOnACardAsksForItsDetailOrItsPlayback() {
        // The backend only serves the one movie fetched here and is shut down before the view
        // model is built, so the clicks must work without it.
        val backend = StandInBackend()
            .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)
        val movie = try {
            runBlocking { services[ContentSource::class.java].fetch(ContentRequest.BlockRequest("l-movies", false, 1, 1)) }
                .value.items.single() as PlaybackAsset.MovieAsset
        } finally {
            backend.shutdown()
        }
        val viewModel = viewModel("blockId" to "l-movies", "blockType" to "StandardLane")
        val events = mutableListOf<PlayerEvent2>()

        // Events are read once after each click, with idle letting the playback click's event
        // post, so the list keeps the order of the clicks.
        viewModel.uiState.value.braroRa.push(GridAction.MovieAssetClicked(movie, 0))
        viewModel.eventFlow.value.observe { events += it }
        viewModel.uiState.value.braroRa.push(GridAction.PlayableAssetClicked(movie.movie, 0))
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.eventFlow.value.observe { events += it }

        assertEquals(listOf(PlayerEvent2.Movie("m-2"), PlayerEvent2.Playback(movie.movie)), events)
    }
}
