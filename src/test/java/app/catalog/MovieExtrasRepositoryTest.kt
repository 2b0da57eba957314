/*
 * Exercises the two MovieExtrasRepository calls against movie m-1 served by StandInBackend.
 * getMovieExtraContent returns the movie itself with titles, brands and duration. getMovieDetails
 * returns its watch-next entry with a label and the movie. Both return streams that are read with
 * blockingFirst. A movie id the backend does not know must surface as a GraphQlException.
 */
package app.catalog

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import apollo.ApolloClient
import app.cover.mapping.MovieExtraAltResponseMapper
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import data.graphql.GraphQlException
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.findTitleText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A movie's detail page through the app's own repository: MovieExtrasRepository sends MovieDetailQuery
 * and GetMovieWatchNextQuery to the stand-in backend on the base URL of ApiGatewayFactory's GraphQlConfig
 * and maps the answer into the domain Movie / WatchNextMovie.
 */
@RunWith(RobolectricTestRunner::class)
class MovieExtrasRepositoryTest {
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
     * Builds a new repository and client on every call, each aimed at the backend's base URL.
     */
    private fun repository() = MovieExtrasRepository(
        apolloClient = ApolloClient.Builder().baseUrl(config.baseUrl).build(),
        movieExtraContentMapper = MovieExtraAltResponseMapper(),
    )

    @Test
    fun movieArrivesWithItsTitleBrandAndDurationInMilliseconds() {
        val movie = repository().getMovieExtraContent("m-1").blockingFirst()

        // findTitleText picks the title of type MAIN out of the movie's titles.
        assertEquals("Der stille Fluss", movie.titles?.findTitleText(Title2.TitleType.MAIN))
        assertEquals(listOf("b-1"), movie.brands?.map { it.id })
        // 5_400_000 ms is 90 minutes.
        assertEquals(5_400_000L, movie.duration)
    }

    @Test
    fun watchNextCarriesTheLabelAndTheMovie() {
        val watchNext = repository().getMovieDetails("m-1").blockingFirst()

        assertEquals("Film ansehen", watchNext.label)
        assertEquals("m-1", watchNext.movie?.id)
    }

    /**
     * The expected exception is matched against whatever escapes the method.
     */
    @Test(expected = GraphQlException::class)
    fun aMovieTheCatalogLacksHasNoWatchNextAndFails() {
        // blockingFirst rethrows a stream error as a RuntimeException, wrapping it when it is not
        // one already.
        try {
            repository().getMovieDetails("m-gone").blockingFirst()
        } catch (e: RuntimeException) {
            // Rethrows the cause when there is one, so a wrapped GraphQlException reaches the
            // expected-exception check; otherwise the caught exception itself is rethrown.
            throw e.cause ?: e
        }
    }
}
