/*
 * Runs real queries over HTTP on Robolectric against the backend started on the gateway's base
 * URL, and checks the lanes and errors that come back. JUnit makes a new instance for each test,
 * so each test gets its own config and backend, and stop() shuts that backend down afterwards.
 * lanesFor uses the landing-page branch when the page has one and otherwise builds rows from the
 * sports-page branch, so one helper serves both kinds of page.
 */
package app.graphql.query

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import apollo.ApolloClient
import app.mapper.CoverRowMapper
import app.mapper.PageMapper3
import app.resume.GetResumePositionQuery
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import data.network.ApolloQueryExecutor
import data.network.NetworkingErrorMapper
import de.ixviren.networking.joynerror.NetworkingJoynError
import epg.model.LaneType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home page's lanes: LandingPageQuery goes through the app's ApolloQueryExecutor, with the client
 * built on the base URL of ApiGatewayFactory's GraphQlConfig, to the stand-in backend on that URL, and
 * its landing page comes back mapped into the app's lanes by PageMapper3.
 */
@RunWith(RobolectricTestRunner::class)
class LandingPageQueryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Only the baseUrl of the returned config is used here.
     */
    private val config = ApiGatewayFactory().createApiGateway(
        context,
        AppVersion(1, 0, 0, "android", 1L, "", "1.0.0-android-test-1"),
    )
    private val backend = StandInBackend().start(config.baseUrl)

    @After
    fun stop() {
        backend.shutdown()
    }

    private fun lanesFor(path: String) = runBlocking {
        val executor = ApolloQueryExecutor(
            Dispatchers.IO,
            ApolloClient.Builder().baseUrl(config.baseUrl).build(),
            NetworkingErrorMapper(),
        )
        // The first lambda issues the query on the client and the second maps its data. value then
        // takes the mapped lanes out of the executor's result.
        executor.execute({ it.query(LandingPageQuery(path)) }) { _, data ->
            val page = data.page!!
            // page!! and onSportsPage!! make any page that is neither a landing page nor a sports
            // page fail the test.
            page.onLandingPage?.let { PageMapper3.mapPage(it) } ?: CoverRowMapper.buildRows(page.onSportsPage!!, path)
        }.value
    }

    @Test
    fun landingPageLanesArriveInPageOrderWithTheirLinks() {
        val lanes = lanesFor("/")

        assertEquals(
            listOf(
                "l-hero", "l-movies", "l-series", "l-resume", "l-live", "l-watch-assistant", "l-highlight", "l-bookmarks", "l-playlists",
                "l-big-teaser", "l-live-top-ten", "l-interactivity",
            ),
            lanes.map { it.id },
        )
        assertEquals(LaneType.STANDARD_LANE, lanes[1].type)
        assertEquals("Filme", lanes[1].headline)
        assertEquals("/filme", lanes[1].targetLink?.url)
        assertEquals(LaneType.TV_CHANNEL_LANE, lanes[4].type)
    }

    @Test
    fun anOperationTheServerDoesNotKnowReachesTheCallerAsAResponseError() {
        val result = runBlocking {
            ApolloQueryExecutor(Dispatchers.IO, ApolloClient.Builder().baseUrl(config.baseUrl).build(), NetworkingErrorMapper())
                .execute({ it.query(GetResumePositionQuery("m-1")) }) { _, data -> data }
        }

        // The backend does not know GetResumePositionQuery. The answer reaches the caller as a
        // ResponseError held on the result, not as a thrown exception.
        assertTrue(result.error is NetworkingJoynError.ResponseError)
    }

    @Test
    fun personalisationLaneCarriesItsSelectionInfoAndAWebLinkWithoutTitle() {
        val lane = lanesFor("/personalisierung").single { it.id == "l-pick-linked" }

        assertEquals(LaneType.START_PERSONALISATION_SELECTION_LANE, lane.type)
        assertEquals(false, lane.personalisationInfo?.userHasSelectedItems)
        assertEquals("/sport/auswahl", lane.targetLink?.url)
        assertNull(lane.targetLink?.title)
    }

    @Test
    fun sportsPageStartsWithAHeaderLaneKeyedByItsPath() {
        val lanes = lanesFor("/sport/fussball")

        // The header lane takes the page path as its id and comes before the page's own lanes.
        assertEquals(listOf("/sport/fussball", "l-sport-news"), lanes.map { it.id })
        assertEquals(LaneType.HEADER_LANE, lanes[0].type)
        assertEquals(LaneType.STANDARD_LANE, lanes[1].type)
        assertEquals("Sportnachrichten", lanes[1].headline)
    }
}
