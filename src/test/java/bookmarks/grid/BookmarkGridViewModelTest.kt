/*
 * Wires BookmarkGridViewModel to a real LaneRepository whose Apollo client gets every HTTP
 * response from JsonEngine. Every other collaborator is a reflection proxy that answers only a few
 * methods. Observing the bookmarks lane sends a GraphQL query, and the test polls the covers until
 * a successful, non-empty resource arrives. It then checks that the cover ids match the movie in
 * the canned response.
 */
package bookmarks.grid

import android.os.Looper
import app.bookmarks.BookmarkRepository
import app.catalog.LaneRepository
import app.connectivity.ConnectivityState
import app.connectivity.model.ConnectivityType
import app.coroutines.DispatcherProvider
import app.grid.LaneCoverMapper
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
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.MovieCover
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resume.ResumeManager
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookmarkGridViewModelTest {

    /** Answers every GraphQL request with [body]. */
    private class JsonEngine(private val body: String) : HttpEngine {
        /**
         * Status 200 with the same body for every request, whatever query it carries.
         */
        override suspend fun execute(request: HttpRequest): HttpResponse =
            HttpResponse.Builder(200).body(Buffer().writeUtf8(body)).build()
        override fun dispose() {}
    }

    /** An interface whose calls answer from [answers] by method name, else null. */
    private inline fun <reified T> fake(answers: Map<String, Any> = emptyMap()): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers[method.name]
        } as T

    /**
     * A Movie object with every field present, most of them null or empty; its id m1 is the value
     * the test expects back.
     */
    private val movie = """{"__typename":"Movie","id":"m1","markings":null,"keywords":[],"brands":[],"images":[],
        "title":"Film","tagline":null,"video":null,"description":null,"genres":[],"licenseTypes":[],"ageRating":null,
        "tracking":null,"productPlacement":null,"path":"/filme/film","languages":[]}"""

    @Test
    fun bookmarkChangeReloadsTheLaneFromTheBookmarks() {
        // The server URL is never contacted, because the engine answers every request itself.
        val client = apollo.ApolloClient.Builder().serverUrl("http://localhost/graphql")
            .httpEngine(JsonEngine("""{"data":{"bookmarks":{"totalCount":1,"items":[$movie]}}}""")).build()
        // Built from real mappers, so the canned JSON goes through the same parsing and mapping as
        // real responses.
        val laneRepository = LaneRepository(
            client, PlatformContext(fake()), fake(), LaneBlockMapper(CoverMetaMapper(), EpisodeLaneMapper()), CoverRowMapper2(), fake(),
        )
        // updateAttributesRx never emits, so no attribute change reloads the lane. IO work runs
        // unconfined on the calling thread, while main-dispatcher work waits until the main looper
        // is idled.
        val viewModel = BookmarkGridViewModel(
            fake<BookmarkRepository>(mapOf("getCovers" to MutableStateFlow(emptyList<DetailsCover>()))),
            LaneCoverMapper(laneRepository),
            fake<ConnectivityState>(mapOf("getCurrentType" to ConnectivityType.Wifi)),
            fake<LegacyTracker>(),
            fake<UserManager>(mapOf("updateAttributesRx" to Observable.never<Unit>())),
            fake<ResumeManager>(mapOf("observeUpdates" to emptyFlow<Any>())),
            fake<DispatcherProvider>(mapOf("ioDispatcher" to Dispatchers.Unconfined, "mainDispatcher" to Dispatchers.Main)),
        )

        viewModel.observeLane("bookmarks", null)

        var ids: List<String> = emptyList()
        // Up to 200 rounds of idling the main looper and sleeping 20 ms, about four seconds in
        // all. If covers never succeed with data, ids stays empty and the assertion fails.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            val covers = viewModel.covers.value
            if (covers?.status == Resource.Status2.SUCCESS && covers.data?.isNotEmpty() == true) {
                // The cast to MovieCover fails if any cover is of another type.
                ids = covers.data!!.map { (it as MovieCover).id }
                break
            }
            Thread.sleep(20)
        }
        assertEquals(listOf("m1"), ids)
    }
}
