/*
 * Exercises LaneRepository with real mappers and an ApolloClient aimed at StandInBackend's base
 * URL, reading each result with blockingGet. getLanesForPath maps a whole page: the landing page
 * "/" and "/personalisierung". observeLanes loads one lane by id, and observeLaneAssets loads one
 * page of a lane's assets by offset and limit. Every test builds its own repository on the same
 * backend.
 */
package app.catalog

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import apollo.ApolloClient
import app.catalog2.AssetConfig
import app.coroutines.DefaultDispatcherProvider
import app.mapper.CoverMetaMapper
import app.mapper.CoverRowMapper2
import app.mapper.EpisodeLaneMapper
import app.mapper.LaneBlockMapper
import app.mapper.PlatformContext
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import device2.AndroidDevicePlatform
import epg.model.LaneType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home screen's lanes through the app's own repository: LaneRepository.getLanesForPath sends
 * LandingPageQuery to the stand-in backend on the base URL of ApiGatewayFactory's GraphQlConfig and
 * maps the page into lanes, dropping personalisation lanes that have no link; one lane by its id comes
 * through SingleBlockQuery with its cover assets.
 */
@RunWith(RobolectricTestRunner::class)
class LaneRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Built from a fixed AppVersion, so the base URL does not depend on package data.
     */
    private val config = ApiGatewayFactory().createApiGateway(
        context,
        AppVersion(1, 0, 0, "android", 1L, "", "1.0.0-android-test-1"),
    )
    /**
     * Started before any repository is built, on the URL the repository's client uses.
     */
    private val backend = StandInBackend().start(config.baseUrl)

    @After
    fun stop() {
        backend.shutdown()
    }

    /**
     * PlatformContext wraps the Android device platform for the block mapper. AssetConfig { false
     * } answers false to every query it is given.
     */
    private fun repository() = LaneRepository(
        apolloClient = ApolloClient.Builder().baseUrl(config.baseUrl).build(),
        blockAssetMapper = PlatformContext(AndroidDevicePlatform(context)),
        dispatchers = DefaultDispatcherProvider(),
        singleBlockAssetMapper = LaneBlockMapper(CoverMetaMapper(), EpisodeLaneMapper()),
        pathPageMapper = CoverRowMapper2(),
        assetConfig = AssetConfig { false },
    )

    @Test
    fun landingPageLanesArriveInPageOrder() {
        // requiresAuthentication is false, and this test signs nobody in first.
        val lanes = repository().getLanesForPath("/", requiresAuthentication = false).blockingGet()

        // Twelve lanes, compared in the order the landing page lists them.
        assertEquals(
            listOf(
                "l-hero", "l-movies", "l-series", "l-resume", "l-live", "l-watch-assistant", "l-highlight", "l-bookmarks", "l-playlists",
                "l-big-teaser", "l-live-top-ten", "l-interactivity",
            ),
            lanes.map { it.id },
        )
        // lanes[1] is l-movies; it must keep its headline and map to a standard lane.
        assertEquals("Filme", lanes[1].headline)
        assertEquals(LaneType.STANDARD_LANE, lanes[1].type)
    }

    @Test
    fun personalisationSelectionLaneWithoutTargetLinkIsDropped() {
        val lanes = repository().getLanesForPath("/personalisierung", requiresAuthentication = false).blockingGet()

        // Only these two lanes may remain; any other lane on that page must be missing from the
        // result.
        assertEquals(listOf("l-pick-linked", "l-pick-list"), lanes.map { it.id })
    }

    @Test
    fun laneArrivesWithItsSeriesCovers() {
        val lane = repository().observeLanes("l-series").blockingGet()

        assertEquals("l-series", lane.id)
        // The lane's assets are the two series covers, in order.
        assertEquals(listOf("s-1", "s-2"), lane.getAssets()!!.map { it.id })
    }

    @Test
    fun laneAssetsArriveOnePageAtATime() {
        // Offset 1 with limit 2 skips m-1 and returns the next two movies.
        val assets = repository().observeLaneAssets("l-movies", offset = 1, limit = 2).blockingGet()

        assertEquals(listOf("m-2", "m-3"), assets.map { it.id })
    }
}
