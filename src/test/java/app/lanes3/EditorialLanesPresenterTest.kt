package app.lanes3

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.pelvetec.PelvetecLanesViewModel
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The editorial lanes presenter's rules, through the channel landing page's view model as the app's
 * services make it, against the stand-in backend: a page's lanes load in sections of five, the next
 * section only once a lane of the last loaded section is visible, and a section that loads before the page
 * observes it still shows; a page the backend lacks shows the layout error.
 */
@RunWith(RobolectricTestRunner::class)
class EditorialLanesPresenterTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services = ServiceLocator.get(app, AppComponent::class.java).services
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @After
    fun stop() {
        backend.shutdown()
    }

    private fun PelvetecLanesViewModel.waitFor(done: (LanesState?) -> Boolean): LanesState? {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done(stateLiveData.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return stateLiveData.value
    }

    private fun LanesState?.laneIds() = (this as? LanesState.ShowingLanesState)?.content?.map { it.lane.id }.orEmpty()

    @Test
    fun theNextSectionOfLanesLoadsWhenALaneOfTheLastLoadedSectionIsVisible() {
        // "/zdf" has six lanes, and LaneFetcher puts a dummy lane first where a page starts with no hero
        // lane: the first section holds the dummy and four lanes, the second "l-sport-news" and "l-hero".
        val viewModel = services[PelvetecLanesViewModel::class.java].apply { setPath("/zdf"); fetchLanes() }
        val states = mutableListOf<LanesState>()
        viewModel.stateLiveData.observeForever { states += it }

        val first = viewModel.waitFor { it is LanesState.ShowingLanesState } as LanesState.ShowingLanesState
        assertEquals(listOf("DUMMY_LANE", "l-drama", "l-krimi", "l-movies", "l-series"), first.laneIds())
        assertFalse(first.withNextBlockLoading)
        // Nothing more loads until a lane of the last loaded section is visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(first, states.last())

        viewModel.onLaneSelected(0)
        val next = viewModel.waitFor { "l-hero" in it.laneIds() } as LanesState.ShowingLanesState
        assertEquals(first.laneIds() + "l-sport-news" + "l-hero", next.laneIds())
        // In between, the page showed the first section with the next one loading.
        assertTrue(first.copy(withNextBlockLoading = true) in states)
    }

    @Test
    fun aSectionThatLoadsBeforeThePageObservesItStillShows() {
        // "/sammlungen" holds only a collection lane, which LaneFetcher leaves out: the one section is the
        // dummy lane, which loads at once, before the presenter observes the sections' loading.
        val viewModel = services[PelvetecLanesViewModel::class.java].apply { setPath("/sammlungen"); fetchLanes() }

        assertEquals(listOf("DUMMY_LANE"), viewModel.waitFor { it is LanesState.ShowingLanesState }.laneIds())
    }

    @Test
    fun aPageTheBackendLacksShowsTheLayoutError() {
        val viewModel = services[PelvetecLanesViewModel::class.java].apply { setPath("/kein-solcher-pfad"); fetchLanes() }

        assertTrue(viewModel.waitFor { it is LanesState.LayoutErrorState } is LanesState.LayoutErrorState)
    }
}
