/*
 * Checks that a search whose GraphQL answer holds no results gives an empty paged list that ends
 * at once. An Apollo client whose HTTP engine returns a fixed body feeds the AssetRepository
 * behind SearchPagerFactory. The factory's flow of paging data is collected into a
 * PagingDataPresenter that has no UI. The test waits on the presenter's load states, then checks
 * its size and the factory's covers.
 */
package de.ixviren.mobile.app.search.v2

import androidx.paging.LoadState
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.action.BraroRa
import app.catalog.AssetRepository
import app.catalog2.AssetConfig
import app.paging.DispatchedPager
import app.search.cards.SearchCard
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import time.TimeFormatter

class SearchPagerFactoryTest {

    /** Answers every GraphQL request with [body]. */
    private class JsonEngine(private val body: String) : HttpEngine {
        /**
         * Every request gets status 200 and the same body, whatever its query, so no server is
         * needed.
         */
        override suspend fun execute(request: HttpRequest): HttpResponse =
            HttpResponse.Builder(200).body(Buffer().writeUtf8(body)).build()
        override fun dispose() {}
    }

    @Test
    fun emptySearchResultGivesNoCardsAndEndsThePaging() = runBlocking {
        val client = apollo.ApolloClient.Builder().serverUrl("http://localhost/graphql")
            .httpEngine(JsonEngine("""{"data":{"search":{"results":[],"totalCount":0}}}""")).build()
        val factory = SearchPagerFactory(
            AssetRepository(client, AssetConfig { false }),
            SearchResultUiMapper(TimeFormatter()),
            DispatchedPager(Dispatchers.IO),
        )
        val scope = CoroutineScope(Dispatchers.Default)
        // Runs on the unconfined dispatcher and drops every event: only its load states and size
        // are read.
        val presenter = object : PagingDataPresenter<SearchCard>(Dispatchers.Unconfined) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<SearchCard>) {}
        }
        val flow = factory.create(scope, "krimi", BraroRa.createNoOp())
        // collectLatest hands each new PagingData to the presenter and cancels the collection of
        // the one before it.
        val job = launch(Dispatchers.Default) { flow.collectLatest { presenter.collectFrom(it) } }

        withTimeout(10_000) {
            // The first state can be null before any load. The wait ends once the refresh is done
            // and the source has said no page follows. The timeout fails the test instead of
            // hanging runBlocking if that never happens.
            presenter.loadStateFlow.first { it != null && it.refresh is LoadState.NotLoading && it.append.endOfPaginationReached }
        }

        assertEquals(0, presenter.size)
        assertEquals(emptyList<Any>(), factory.totalCovers)
        // The launched job is a child of runBlocking, which would not return while it still
        // collects.
        job.cancel()
        scope.cancel()
    }
}
