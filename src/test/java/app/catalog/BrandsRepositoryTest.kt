/*
 * Checks which brands BrandsRepository keeps from one canned GraphQL answer served by a
 * MockWebServer. The server starts while the test instance is built, and the repository's
 * ApolloClient is pointed at its /graphql path. Each test enqueues its response before calling
 * getBrands.
 */
package app.catalog

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The channels (brands) with a live stream, read from the content API's answer. */
class BrandsRepositoryTest {
    /**
     * Started in the initializer, so server.url on the next line already has a port. JUnit builds
     * a new instance for each test, so each test gets its own server.
     */
    private val server = MockWebServer().apply { start() }
    private val repository = BrandsRepository(apollo.ApolloClient.Builder().serverUrl(server.url("/graphql").toString()).build())

    @After
    fun stop() = server.shutdown()

    @Test
    fun onlyBrandsWithLiveStreamsAreKept() {
        // Three entries: b-1 with one livestream, a null entry, and b-2 whose livestreams is null.
        // Only b-1 is expected back.
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json").setBody(
                """{"data":{"brands":[
                  {"id":"b-1","livestreams":[{"id":"ls-1","agofCode":null,"title":"Eins live","quality":"HD","externalIds":null}],
                   "logo":{"accentColor":"#1E1E1E","url":"http://img/b-1.png"},"hasVodContent":true,"title":"Eins","path":"/eins"},
                  null,
                  {"id":"b-2","livestreams":null,"logo":{"accentColor":"#000000","url":"http://img/b-2.png"},"hasVodContent":null,"title":"Zwei","path":null}]}}""",
            ),
        )

        val brands = repository.getBrands().blockingGet()

        assertEquals(listOf("b-1"), brands?.map { it.id })
        // single() also asserts that exactly one brand remains before its streams are read.
        assertEquals(listOf("ls-1"), brands?.single()?.streams?.map { it.id })
    }
}
