/*
 * Runs the app's PlaybackContentRepository, resolved from the application's service registry under
 * Robolectric, against PlaybackContentGraph. That graph answers the content query from a fixed map
 * of movies and records each query it receives. The tests pin the resume rule: a saved position is
 * used up to 95 percent watched and dropped above it. They also check that an unknown asset fails,
 * and that refreshing a movie fails with EmptyContent without sending another query.
 */
package playback.content

import androidx.test.core.app.ApplicationProvider
import app.catalog2.Movie
import app.di2.AppComponent
import app.locator.ServiceLocator
import cast.request.PlaybackContentRepository
import de.ixviren.foundation.result.JoynError
import de.ixviren.mobile.app.MobileApplication
import kotlinx.coroutines.runBlocking
import network.apollo.ApolloExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The playback content of an asset, as the app's services build it (PlaybackContentRepositoryImpl on the
 * app's executor and asset mapper), over a GraphQL double: the resume rules and the refresh of a movie.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackContentRepositoryTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services = ServiceLocator.get(app, AppComponent::class.java).services
    /**
     * m-1 is 95 percent watched at 120 seconds, m-2 is 96 percent watched at 5000 seconds, and m-3
     * is a known movie with no resume position.
     */
    private val graph = PlaybackContentGraph(mapOf("m-1" to (120 to 95), "m-2" to (5000 to 96), "m-3" to null))
    /**
     * The double is registered as the ApolloExecutor right before the repository is looked up, the
     * first time a test touches the repository.
     */
    private val repository by lazy {
        services.registerInstance(ApolloExecutor::class.java, graph)
        services[PlaybackContentRepository::class.java]
    }

    @Test
    fun `a movie resumes where it was left up to 95 percent watched, else from the start`() = runBlocking {
        val resumed = repository.fetchAsset("m-1").value!!
        assertTrue(resumed.asset is Movie)
        assertEquals("m-1", resumed.asset.id)
        // The resume position of 120 seconds becomes 120 * 1000 = 120000 milliseconds.
        assertEquals(120_000L, resumed.initialPositionMillis)

        // 5000 seconds at 96 percent is past the limit, so this movie starts at zero.
        assertEquals(0L, repository.fetchAsset("m-2").value!!.initialPositionMillis)
        // m-3 has no position at all, which also gives zero.
        assertEquals(0L, repository.fetchAsset("m-3").value!!.initialPositionMillis)
    }

    @Test
    fun `an asset the API lacks fails, and a movie has no next content to refresh to`() = runBlocking {
        assertFalse(repository.fetchAsset("no-such-asset").isSuccess)

        val movie = repository.fetchAsset("m-1").value!!
        // The query count is taken before the refresh, so the equality below shows that the
        // refresh asks the API nothing.
        val asked = graph.asked.size
        val next = repository.refreshContent(movie)
        assertTrue(next.error is JoynError.EmptyContent)
        assertEquals(asked, graph.asked.size)
    }
}
