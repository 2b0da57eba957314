/*
 * Tests RecommendationsViewModel wired by hand: a real ApolloClient whose HTTP engine answers
 * every request with one canned JSON body, and dynamic-proxy fakes for the device name,
 * connectivity and tracker. Each test calls loadRecommendations(), then awaitState() returns the
 * first state posted. The cases are a one-movie set, a movie with a null keyword, an empty set and
 * an offline device.
 */
package de.ixviren.mobile.app.detail.recommendations

import android.os.Looper
import app.catalog.SegmentRepository
import app.connectivity.ConnectivityState
import app.connectivity.model.ConnectivityType
import app.tracking10.LegacyTracker
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpEngine
import de.renmezo.pluggable.core.cover.MovieCover
import device2.DeviceNameSupplier
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * Robolectric runs with a plain Application instead of the app's own, so none of the app's
 * start-up wiring is built.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecommendationsViewModelTest {

    /** Answers every GraphQL request with [body]. */
    private class JsonEngine(private val body: String) : HttpEngine {
        /**
         * Status 200 with the same body whatever the operation, so each test's JSON fixes the
         * result.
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
     * The server URL is never contacted because JsonEngine answers every request. The fakes return
     * device-1 for get, the given type for getCurrentType and null for any tracker call.
     */
    private fun viewModel(body: String, connectivity: ConnectivityType = ConnectivityType.Wifi): RecommendationsViewModel {
        val client = apollo.ApolloClient.Builder().serverUrl("http://localhost/graphql")
            .httpEngine(JsonEngine(body)).build()
        return RecommendationsViewModel(
            RecommendationsInteractor(SegmentRepository(client), fake<DeviceNameSupplier>(mapOf("get" to "device-1"))),
            fake<ConnectivityState>(mapOf("getCurrentType" to connectivity)),
            fake<LegacyTracker>(),
        )
    }

    /**
     * Up to 200 rounds of running the main looper and sleeping 20 ms, about 4 s of sleep, before
     * it throws IllegalStateException; the first non-null state wins.
     */
    private fun RecommendationsViewModel.awaitState(): RecommendationsState {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            state.value?.let { return it }
            Thread.sleep(20)
        }
        error("no state posted")
    }

    /**
     * Every asset sits in one set whose correlation id is reco-1; an empty argument gives an empty
     * assets array.
     */
    private fun response(assets: String) =
        """{"data":{"recommendationForAsset":{"recoCorrelationId":"reco-1","assets":[$assets]}}}"""

    /**
     * A Movie with id m1 and every optional field null or empty, which tests edit by string
     * replacement.
     */
    private val movie = """{"__typename":"Movie","id":"m1","markings":null,"keywords":[],"brands":[],"images":[],
        "title":"Film","tagline":null,"video":null,"description":null,"genres":[],"licenseTypes":[],"ageRating":null,
        "tracking":null,"productPlacement":null,"path":"/filme/film","languages":[]}"""

    @Test
    fun loadedCoversCarryTheSetsCorrelationId() {
        val viewModel = viewModel(response(movie))

        viewModel.loadRecommendations("asset-1", retry = false)

        val state = viewModel.awaitState()
        assertEquals("reco-1", state.recoCorrelationId)
        val cover = state.covers!!.single() as MovieCover
        assertEquals("m1", cover.id)
        assertEquals("reco-1", cover.recoCorrelationId)
        assertNull(state.error)
    }

    @Test
    fun movieWithANullKeywordStillLoads() {
        // The list becomes Drama followed by null; the cover is expected to keep only Drama.
        val viewModel = viewModel(response(movie.replace("\"keywords\":[]", "\"keywords\":[\"Drama\",null]")))

        viewModel.loadRecommendations("asset-1", retry = false)

        val state = viewModel.awaitState()
        assertNull(state.error)
        val cover = state.covers!!.single() as MovieCover
        assertEquals("m1", cover.id)
        assertEquals(listOf("Drama"), cover.keywords)
    }

    @Test
    fun emptySetGivesNoCoversAndNoError() {
        val viewModel = viewModel(response(""))

        viewModel.loadRecommendations("asset-1", retry = false)

        val state = viewModel.awaitState()
        assertEquals("reco-1", state.recoCorrelationId)
        assertEquals(emptyList<Any>(), state.covers)
        assertNull(state.error)
    }

    @Test
    fun offlineLoadPostsOnlyTheError() {
        // The engine would still answer with the movie, yet offline the state holds only an error.
        val viewModel = viewModel(response(movie), ConnectivityType.Offline)

        viewModel.loadRecommendations("asset-1", retry = false)

        val state = viewModel.awaitState()
        assertNotNull(state.error)
        assertNull(state.covers)
        assertNull(state.recoCorrelationId)
    }
}
