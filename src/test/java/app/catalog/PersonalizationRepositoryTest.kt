/*
 * Drives PersonalizationRepository's error paths against a MockWebServer with two canned answers
 * queued in order. The server hands out answers in request order: the first goes to fetchPage and
 * the second to setPelraRix. fetchPage(null) must fail before sending anything. The final request
 * count of two confirms that.
 */
package app.catalog

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The personalization page's and the sports selection's failures: no path, another page type, a refused selection. */
class PersonalizationRepositoryTest {
    private val server = MockWebServer().apply { start() }
    private val repository = PersonalizationRepository(apollo.ApolloClient.Builder().serverUrl(server.url("/graphql").toString()).build())

    @After
    fun stop() = server.shutdown()

    /**
     * Queues one JSON answer; each request takes the next queued answer.
     */
    private fun answer(json: String) =
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(json))

    @Test
    fun aMissingPathAnotherPageTypeAndARefusedSelectionFail() {
        // A page whose typename is LandingPage, not the personalization page type.
        answer("""{"data":{"page":{"__typename":"LandingPage"}}}""")
        // Two GraphQL errors and no data; setPelraRix joins their messages with "|".
        answer("""{"data":null,"errors":[{"message":"a"},{"message":"b"}]}""")

        // No awaitDone here: a null path is expected to fail without waiting for the network.
        repository.fetchPage(null).test().assertError(PersonalizationRepository.MissingPathException::class.java)
        repository.fetchPage("/personalisierung").test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS)
            .assertError { it is IllegalStateException && it.message == "Unknown PersonalizationSelectionPageQuery" }
        repository.setPelraRix(listOf("sport-1")).test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS)
            .assertError { it.message == "Error while settings PelraRix:a|b" }
        // Two requests: the null path sent none.
        assertEquals(2, server.requestCount)
    }
}
