/*
 * Builds a PathGridViewModel on a real Apollo client whose HTTP engine replays JSON bodies in
 * request order, while every other collaborator is a dynamic proxy that answers by method name.
 * loadPath runs the lookup off the main thread and posts the result to selectedPath, so the test
 * pumps the Robolectric main looper until the expected value arrives. A found page's title becomes
 * the selection, and a null page resets it to null.
 */
package app.brand2

import android.os.Looper
import app.catalog.LaneRepository
import app.catalog.PathLookupRepository
import app.mapper.CoverMetaMapper
import app.mapper.CoverRowMapper2
import app.mapper.EpisodeLaneMapper
import app.mapper.LaneBlockMapper
import app.mapper.PlatformContext
import app.connectivity.ConnectivityState
import app.connectivity.model.ConnectivityType
import app.session2.UserManager
import app.tracking10.LegacyTracker
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpEngine
import io.reactivex.Observable
import kotlinx.coroutines.flow.emptyFlow
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resume.ResumeManager
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PathGridViewModelTest {

    /** Answers every GraphQL request with the next of the given JSON bodies. */
    private class JsonEngine(vararg bodies: String) : HttpEngine {
        /**
         * Each request takes one body; removeFirst throws NoSuchElementException once the bodies
         * run out, so a test must supply one body for each request it triggers.
         */
        private val queue = ArrayDeque(bodies.toList())
        override suspend fun execute(request: HttpRequest): HttpResponse =
            HttpResponse.Builder(200).body(Buffer().writeUtf8(queue.removeFirst())).build()
        override fun dispose() {}
    }

    /** An interface whose calls answer from [answers] by method name, else null. */
    private inline fun <reified T> fake(answers: Map<String, Any> = emptyMap()): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers[method.name]
        } as T

    private fun viewModel(vararg bodies: String): PathGridViewModel {
        val client = apollo.ApolloClient.Builder().serverUrl("http://localhost/graphql")
            .httpEngine(JsonEngine(*bodies)).build()
        // A fake() with no answers returns null for every call; for a method with a primitive
        // return type the proxy throws NullPointerException instead, so such methods need an entry
        // in answers.
        return PathGridViewModel(
            PathGridInteractor(
                LaneRepository(client, PlatformContext(fake()), fake(), LaneBlockMapper(CoverMetaMapper(), EpisodeLaneMapper()), CoverRowMapper2(), fake()),
                PathLookupRepository(client),
            ),
            fake<ConnectivityState>(mapOf("getCurrentType" to ConnectivityType.Wifi)),
            fake<LegacyTracker>(),
            fake<UserManager>(mapOf("updateAttributesRx" to Observable.never<Unit>())),
            fake<ResumeManager>(mapOf("observeUpdates" to emptyFlow<Any>())),
        )
    }

    /** Waits for the value posted from the network thread to reach the main thread. */
    private fun PathGridViewModel.awaitPath(expected: String?): String? {
        // Up to 100 rounds of 20 ms, about two seconds, after which it returns whatever is
        // selected so that the failing assertion shows it.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (selectedPath.value == expected) return expected
            Thread.sleep(20)
        }
        return selectedPath.value
    }

    @Test
    fun foundPageTitleBecomesTheSelectedPath() {
        val viewModel = viewModel("""{"data":{"page":{"title":"Krimi"}}}""")

        viewModel.loadPath("/krimi")

        assertEquals("Krimi", viewModel.awaitPath("Krimi"))
    }

    @Test
    fun failedLookupClearsTheEarlierSelection() {
        // Two bodies, taken in order: the first lookup gets the Krimi page and the second gets a
        // null page.
        val viewModel = viewModel("""{"data":{"page":{"title":"Krimi"}}}""", """{"data":{"page":null}}""")
        viewModel.loadPath("/krimi")
        assertEquals("Krimi", viewModel.awaitPath("Krimi"))

        viewModel.loadPath("/gone")

        assertNull(viewModel.awaitPath(null))
    }
}
