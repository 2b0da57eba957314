/*
 * Exercises GenreBlockRepository over the Apollo executor against a StandInBackend on the
 * ApiGatewayFactory base URL, with GenreAssetMapper doing the mapping. The repository is built
 * once per test instance with a sink that appends to reports, so each test counts only its own
 * reports.
 */
package app.asset.mapping

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import apollo.ApolloClient
import app.browse2.BlockRequest
import app.mapper4.DefaultGenreMapper
import app.mapper4.ImageTypeMapper
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import data.network.ApolloQueryExecutor
import data.network.NetworkingErrorMapper
import de.ixviren.foundation.result.JoynError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A genre lane of the home page through the app's own repository: GenreBlockRepository sends
 * GenreBlockQuery through the GraphQL executor to the stand-in backend and maps the lane's first
 * genre item; an asset that is no genre item is reported and leaves the block empty, which fails.
 */
@RunWith(RobolectricTestRunner::class)
class GenreBlockRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val config = ApiGatewayFactory().createApiGateway(
        context,
        AppVersion(1, 0, 0, "android", 1L, "", "1.0.0-android-test-1"),
    )
    private val backend = StandInBackend().start(config.baseUrl)
    private val reports = mutableListOf<NonFatalReport>()
    /**
     * Built as a field after backend, in declaration order, so the server is already listening
     * before any fetch; the anonymous sink below is the only place that fills reports.
     */
    private val repository = GenreBlockRepository(
        ApolloQueryExecutor(Dispatchers.IO, ApolloClient.Builder().baseUrl(config.baseUrl).build(), NetworkingErrorMapper()),
        GenreAssetMapper(DefaultGenreMapper(ImageTypeMapper())),
        object : NonFatalReportSink {
            override fun report(report: NonFatalReport) {
                reports += report
            }
        },
    )

    @After
    fun stop() {
        backend.shutdown()
    }

    @Test
    fun genreLaneArrivesWithItsFirstGenre() = runBlocking {
        // The value property reads the success payload; the second test differs only in the lane
        // id and keeps the whole result so it can inspect its error instead.
        val block = repository.fetch(BlockRequest("l-genres", itemCount = 10, isPersonalized = false)).value

        assertEquals("Genres", block.headline)
        assertEquals(listOf("gi-krimi"), block.items.map { it.id })
        assertEquals("/genre/krimi", block.items.single().path)
    }

    @Test
    fun laneWithoutGenreItemsIsReportedAndFailsAsEmpty() = runBlocking {
        // A lane with no genre item does not come back as an empty block: the result carries
        // JoynError.EmptyContent, and the dropped asset is reported exactly once.
        val result = repository.fetch(BlockRequest("l-genres-movies", itemCount = 10, isPersonalized = false))

        assertTrue(result.error is JoynError.EmptyContent)
        assertEquals(1, reports.size)
    }
}
