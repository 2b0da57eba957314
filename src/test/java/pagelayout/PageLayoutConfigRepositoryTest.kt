/*
 * Runs PageLayoutConfigRepository.fetchPageLayoutConfig against a MockWebServer standing in for
 * the GraphQL endpoint, behind a real ApolloQueryExecutor. It checks the Result2 that comes back
 * together with the reports sent to the sink. answer queues one JSON response and fetches "/live"
 * at once, so each call gets exactly the answer it queued.
 */
package pagelayout

import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import content.pages.PageBlock
import data.network.ApolloQueryExecutor
import data.network.NetworkingErrorMapper
import de.ixviren.domain.page.PageNotFoundError
import de.ixviren.foundation.result.JoynError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A page's layout read from the content API's answer: what becomes blocks, and which failures become which errors. */
class PageLayoutConfigRepositoryTest {
    private val server = MockWebServer().apply { start() }
    /**
     * Collects every non-fatal report the repository sends; the list grows across the calls within
     * one test.
     */
    private val reports = mutableListOf<NonFatalReport>()
    private val repository = PageLayoutConfigRepository(
        ApolloQueryExecutor(Dispatchers.IO, apollo.ApolloClient.Builder().serverUrl(server.url("/graphql").toString()).build(), NetworkingErrorMapper()),
        object : NonFatalReportSink {
            override fun report(report: NonFatalReport) {
                reports += report
            }
        },
    )

    @After
    fun stop() = server.shutdown()

    /**
     * Queuing and fetching in one step keeps each answer paired with its own result.
     */
    private fun answer(json: String): result.Result2<List<PageBlock>> {
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(json))
        return runBlocking { repository.fetchPageLayoutConfig("/live") }
    }

    @Test
    fun blocksKeepTheirOrderNullEntriesAreDroppedAndAMissingPersonalizedFlagIsFalse() {
        val result = answer(
            """{"data":{"page":{"content":{"blocks":[
              {"id":"b-1","type":"HeroLane","anchorId":null,"headline":"Top","personalized":true},
              null,
              {"id":"b-2","type":"LiveLane","anchorId":"live","headline":null,"personalized":null}]}}}}""",
        )

        // The null entry is gone and the order is kept. A null personalized becomes false, while a
        // null anchorId or headline stays null.
        assertEquals(
            listOf(
                PageBlock("b-1", "HeroLane", null, "Top", isPersonalized = true),
                PageBlock("b-2", "LiveLane", "live", null, isPersonalized = false),
            ),
            result.value,
        )
        // A well-formed answer that has blocks produces no report.
        assertTrue(reports.isEmpty())
        assertTrue(server.takeRequest().body.readUtf8().contains("\"path\":\"/live\""))
    }

    @Test
    fun failuresAreReportedAndANotFoundPageBecomesPageNotFound() {
        val empty = answer("""{"data":{"page":{"content":{"blocks":[]}}}}""")
        val missingPage = answer("""{"data":{"page":null}}""")
        val notFound = answer("""{"data":null,"errors":[{"message":"no page","extensions":{"code":"NOT_FOUND"}}]}""")
        val otherError = answer("""{"data":null,"errors":[{"message":"boom","extensions":{"code":"INTERNAL"}}]}""")

        // An empty block list and a null page both give EmptyContent, not an empty success.
        assertTrue(empty.error is JoynError.EmptyContent)
        assertTrue(missingPage.error is JoynError.EmptyContent)
        // The NOT_FOUND error code becomes PageNotFoundError. The error's text is the assertion
        // message, so a failure shows what came instead.
        assertTrue(notFound.error.toString(), notFound.error is PageNotFoundError)
        // Another code, here INTERNAL, still gives an error, just not PageNotFoundError.
        assertTrue(otherError.error !is PageNotFoundError && otherError.error != null)
        // The four failing answers leave four PageLayoutConfigQueryException reports, so the
        // EmptyContent results are reported too.
        assertEquals(4, reports.count { it is PageLayoutConfigQueryException })
    }
}
