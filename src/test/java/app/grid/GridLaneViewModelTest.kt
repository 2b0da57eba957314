/*
 * Runs GridLaneViewModel down to an Apollo client whose HTTP engine answers from a fixed JSON
 * string. The view model loads through LaneCoverMapper and LaneRepository, and the movie in the
 * answer must come back as a MovieCover in covers. Collaborators that this path does not use are
 * dynamic proxies answering by method name. The result arrives asynchronously, so the test idles
 * the main looper and polls the covers state.
 */
package app.grid

import android.os.Looper
import app.catalog.LaneRepository
import app.connectivity.ConnectivityState
import app.connectivity.model.ConnectivityType
import app.coroutines.DispatcherProvider
import app.mapper.CoverMetaMapper
import app.mapper.CoverRowMapper2
import app.mapper.EpisodeLaneMapper
import app.mapper.LaneBlockMapper
import app.mapper.PlatformContext
import app.session2.UserManager
import app.teaser2.Resource
import app.tracking10.LegacyTracker
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpEngine
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.MovieCover
import io.reactivex.Observable
import kotlinx.coroutines.flow.emptyFlow
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resume.ResumeManager
import java.lang.reflect.Proxy

/**
 * Robolectric provides the Android main looper, and the plain Application class is used in place
 * of the app's own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GridLaneViewModelTest {

    /** Answers every GraphQL request with [body] and keeps the request bodies. */
    private class JsonEngine(private val body: String) : HttpEngine {
        /**
         * Request bodies are kept as UTF-8 text in call order for the final checks.
         */
        val requests = mutableListOf<String>()
        override suspend fun execute(request: HttpRequest): HttpResponse {
            // A request without a body is kept as an empty string.
            requests += Buffer().also { request.body?.writeTo(it) }.readUtf8()
            // Every call gets status 200 and the same body, whatever it asked for.
            return HttpResponse.Builder(200).body(Buffer().writeUtf8(body)).build()
        }
        override fun dispose() {}
    }

    /** An interface whose calls answer from [answers] by method name, else null. */
    private inline fun <reified T> fake(answers: Map<String, Any> = emptyMap()): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers[method.name]
        } as T

    /**
     * A Movie asset whose fields are null or empty lists; only its __typename and id "m1" matter
     * to the assertion.
     */
    private val movie = """{"__typename":"Movie","id":"m1","markings":null,"keywords":[],"brands":[],"images":[],
        "title":"Film","tagline":null,"video":null,"description":null,"genres":[],"licenseTypes":[],"ageRating":null,
        "tracking":null,"productPlacement":null,"path":"/filme/film","languages":[]}"""

    @Test
    fun fetchIdIsLoadedAsTheLaneFromTheFirstOffset() {
        // The answer wraps the movie in a StandardLane block with id "lane-7".
        val engine = JsonEngine("""{"data":{"block":{"__typename":"StandardLane","id":"lane-7","assets":[$movie]}}}""")
        // Requests go to the engine, so nothing is sent over the network.
        val client = apollo.ApolloClient.Builder().serverUrl("http://localhost/graphql").httpEngine(engine).build()
        // The fake passed to PlatformContext and the DispatcherProvider fake answer null to every
        // call. The last fake answers clipsEnabled with false.
        val laneRepository = LaneRepository(
            client, PlatformContext(fake()), fake<DispatcherProvider>(), LaneBlockMapper(CoverMetaMapper(), EpisodeLaneMapper()),
            CoverRowMapper2(), fake(mapOf("clipsEnabled" to false)),
        )
        // Connectivity reports Wifi. updateAttributesRx never emits and observeUpdates is empty,
        // so neither sends anything during the test.
        val viewModel = GridLaneViewModel(
            LaneCoverMapper(laneRepository),
            fake<ConnectivityState>(mapOf("getCurrentType" to ConnectivityType.Wifi)),
            fake<LegacyTracker>(),
            fake<UserManager>(mapOf("updateAttributesRx" to Observable.never<Unit>())),
            fake<ResumeManager>(mapOf("observeUpdates" to emptyFlow<Any>())),
        )

        viewModel.loadCovers("lane-7")

        var covers: List<Cover>? = null
        // Up to 200 rounds of idling plus 20 ms sleeps, stopping at the first SUCCESS state with
        // non-empty data. Without one, covers stays null and the assertion fails.
        for (i in 0 until 200) {
            // Runs the tasks waiting on the main looper so that state updates are delivered.
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.covers.value
            if (state?.status == Resource.Status2.SUCCESS && state.data?.isNotEmpty() == true) {
                covers = state.data
                break
            }
            Thread.sleep(20)
        }
        assertEquals(listOf("m1"), covers?.map { (it as MovieCover).id })
        // single() also checks that exactly one request was sent.
        val request = engine.requests.single()
        assertTrue(request, "\"lane-7\"" in request)
        // The lane is asked for from offset 0 with a page size of 20.
        assertTrue(request, "\"offset\":0" in request && "\"first\":20" in request)
    }
}
