/*
 * Exercises SeriesRepository's getSeries and getSeasonEpisodes against series s-1 served by
 * StandInBackend. Each test builds a fresh repository with real mappers and an ApolloClient on the
 * backend's base URL. Successful results are read with blockingFirst. Failures are read through a
 * test observer, which waits for the stream's terminal event. An unknown id must end both calls in
 * a GraphQlException rather than an empty result.
 */
package app.catalog

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import apollo.ApolloClient
import app.cover.mapping.SeriesExtraResponseMapper
import app.mapper.MovieMapper
import app.model2.AvailabilityFilter
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import data.graphql.GraphQlException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A series' page through the app's own repository: SeriesRepository sends its queries to the stand-in
 * backend on the base URL of ApiGatewayFactory's GraphQlConfig and maps the answers into the domain
 * Series / Episode.
 */
@RunWith(RobolectricTestRunner::class)
class SeriesRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val config = ApiGatewayFactory().createApiGateway(
        context,
        AppVersion(1, 0, 0, "android", 1L, "", "1.0.0-android-test-1"),
    )
    private val backend = StandInBackend().start(config.baseUrl)

    @After
    fun stop() {
        backend.shutdown()
    }

    /**
     * Builds a new repository and client on every call.
     */
    private fun repository() = SeriesRepository(
        apolloClient = ApolloClient.Builder().baseUrl(config.baseUrl).build(),
        episodeMapper = MovieMapper(),
        seriesExtrasContentMapper = SeriesExtraResponseMapper(),
    )

    @Test
    fun seriesArrivesWithItsSeasonsBrandsAndGenres() {
        val series = repository().getSeries("s-1", hasPlus = true).blockingFirst()

        // single() also asserts that the series has exactly one title.
        assertEquals("Hafenwache", series.titles?.single()?.text)
        // Seasons are nullable entries; both seasons 1 and 2 must arrive, in that order.
        assertEquals(listOf(1, 2), series.seasons.map { it?.number })
        assertEquals(listOf("b-2"), series.brands?.map { it.id })
        // Each genre can hold several names; they are flattened into one list of texts, here just
        // Krimi.
        assertEquals(listOf("Krimi"), series.genres?.flatMap { it.names.orEmpty() }?.map { it.text })
    }

    @Test
    fun seasonEpisodesArriveOnePageAtATime() {
        // Two episodes from offset 1 skip episode 1 of season s-1-s1, with every availability
        // allowed.
        val episodes = repository().getSeasonEpisodes("s-1-s1", numberOfItems = 2, offset = 1, licenseFilter = AvailabilityFilter.ALL)
            .blockingFirst()

        assertEquals(listOf("s-1-s1-e2", "s-1-s1-e3"), episodes.map { it.id })
    }

    @Test
    fun missingSeriesOrSeasonEndsInGraphQlException() {
        // awaitTerminalEvent blocks until the stream errors or completes, so errors() is complete
        // when it is read.
        val series = repository().getSeries("unknown", hasPlus = true).test().apply { awaitTerminalEvent() }
        val season = repository().getSeasonEpisodes("unknown", 10, 0, AvailabilityFilter.ALL).test().apply { awaitTerminalEvent() }

        // single() also asserts that exactly one error was emitted.
        assertTrue(series.errors().single() is GraphQlException)
        assertTrue(season.errors().single() is GraphQlException)
    }
}
