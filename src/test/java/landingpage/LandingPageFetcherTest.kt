/*
 * Runs LandingPageFetcher against a MockWebServer that answers its GraphQL query through an Apollo
 * client. BlockConfigMapper turns the answer's blocks into PageBlocks, and a sink records each
 * non-fatal report. answer queues one JSON reply and loads the page at /filme, so each call uses
 * the next queued reply in order. Results come back as Result2, carrying a value or an error.
 */
package landingpage

import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import content.pages.Page
import content.pages.PageBlock
import data.network.ApolloQueryExecutor
import data.network.NetworkingErrorMapper
import de.ixviren.foundation.result.JoynError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A landing page and its blocks' configuration read from the content API's answer, and what each bad answer becomes. */
class LandingPageFetcherTest {
    /**
     * Started at construction, so its URL exists when the Apollo client below is built; stop shuts
     * it down after each test.
     */
    private val server = MockWebServer().apply { start() }
    private val reports = mutableListOf<NonFatalReport>()
    private val fetcher = LandingPageFetcher(
        ApolloQueryExecutor(Dispatchers.IO, apollo.ApolloClient.Builder().serverUrl(server.url("/graphql").toString()).build(), NetworkingErrorMapper()),
        BlockConfigMapper(),
        object : NonFatalReportSink {
            override fun report(report: NonFatalReport) {
                reports += report
            }
        },
    )

    @After
    fun stop() = server.shutdown()

    private fun answer(json: String): result.Result2<Page> {
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(json))
        // runBlocking waits for the load, so the queued reply has been used before answer returns.
        return runBlocking { fetcher.loadPage("/filme") }
    }

    @Test
    fun theLandingPageBecomesAPageWithItsBlocks() {
        // Traced: the null title becomes an empty string, the null entry in blocks is dropped and
        // a null isPersonalized becomes false. The second lane keeps its null anchor and headline,
        // and its groupId stays at the default.
        val result = answer(
            """{"data":{"page":{"__typename":"LandingPage","id":"p-1","title":null,"blocks":[
              {"__typename":"StandardLane","id":"l-1","headline":"Filme","anchorId":"filme","blockGroupId":"g","isPersonalized":null},
              null,
              {"__typename":"ResumeLane","id":"l-2","headline":null,"anchorId":null,"blockGroupId":null,"isPersonalized":true}]}}}""",
        )

        assertEquals(
            Page(
                id = "p-1",
                title = "",
                path = "/filme",
                blocks = listOf(
                    PageBlock("l-1", "StandardLane", "filme", "Filme", groupId = "g", isPersonalized = false),
                    PageBlock("l-2", "ResumeLane", null, null, isPersonalized = true),
                ),
            ),
            result.value,
        )
        // The path is sent as a variable in the request body, which this checks by its text.
        assertTrue(server.takeRequest().body.readUtf8().contains("\"path\":\"/filme\""))
    }

    @Test
    fun aPageOfAnotherTypeIsReportedAndNoBlocksAndNoTypenameFail() {
        // The three replies are consumed in this order, one per call.
        val otherType = answer("""{"data":{"page":{"__typename":"SportsPage"}}}""")
        val noBlocks = answer("""{"data":{"page":{"__typename":"LandingPage","id":"p-1","title":"T","blocks":[]}}}""")
        val noTypename = answer("""{"data":{"page":{"id":"p-1","title":"T","blocks":[]}}}""")

        assertTrue(otherType.error is JoynError.MappingError)
        // Only the page of another type is reported, with the path in the message; the empty page
        // and the one without __typename add no report.
        assertEquals(listOf("Error while executing Landing page query(path: /filme)"), reports.map { it.message })
        assertTrue(noBlocks.error is JoynError.EmptyContent)
        // Without __typename the answer fails with some error other than EmptyContent; the actual
        // error is shown as the message if not.
        assertTrue(noTypename.error.toString(), noTypename.error != null && noTypename.error !is JoynError.EmptyContent)
    }
}
