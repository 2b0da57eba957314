/*
 * Sends a hand-written one-field GraphQL query through ApolloQueryExecutor to a MockWebServer and
 * checks the Result2 it returns for each answer. The answers are transformed data, GraphQL errors
 * without data, an HTTP failure status and an empty list. Each test first enqueues the answer,
 * then calls execute with a lambda that picks the operation and a transform of the parsed Data,
 * and reads value or error. The query's own adapter parses the response's data object.
 */
package data.network

import apollo.ApolloClient
import apollo.api.a_2
import apollo.api.d1_2
import apollo.api.j1_2
import apollo.api.toApp
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.ixviren.foundation.result.JoynError
import de.ixviren.networking.joynerror.NetworkingJoynError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The executor sends the operation to the configured server and turns the answer into a Result2:
 * the transformed data, the GraphQL errors, the HTTP failure, or an empty collection.
 */
class ApolloQueryExecutorTest {

    /**
     * Started when the test instance is built, so its URL exists before the client below is
     * configured; JUnit builds a new instance, and so a new server, for each test.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * The client points at this test's server, errors are mapped by NetworkingErrorMapper, and
     * calls run on Dispatchers.IO.
     */
    private val executor: network.apollo.ApolloExecutor = ApolloQueryExecutor(
        Dispatchers.IO,
        ApolloClient.Builder().serverUrl(server.url("/graphql").toString()).build(),
        NetworkingErrorMapper(),
    )

    @After
    fun tearDown() = server.shutdown()

    /**
     * Queues one JSON answer; the next request the client makes gets it.
     */
    private fun answer(status: Int, body: String) =
        server.enqueue(MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(body))

    @Test
    fun postsTheOperationAndTransformsItsData() = runBlocking {
        answer(200, """{"data":{"titles":["a","b"]}}""")

        // The transform runs on the parsed Data, and requireNonEmpty lets the two titles through,
        // so value is their count.
        val result = executor.execute({ it.F(TitlesQuery()) }, { data -> data.titles.requireNonEmpty().size })

        assertEquals(2, result.value)
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        // The operation went out as a POST whose body carries the query text.
        assertTrue(request.body.readUtf8().contains("query Titles"))
    }

    @Test
    fun graphQlErrorsWithoutDataBecomeAResponseError() = runBlocking {
        // No data key at all, only errors.
        answer(200, """{"errors":[{"message":"not allowed"}]}""")

        val result = executor.execute({ it.F(TitlesQuery()) }, { data -> data.titles })

        // The GraphQL error messages are kept as metadata, one entry per error.
        val error = result.error as NetworkingJoynError.ResponseError
        assertEquals("not allowed", error.metadata.single().message)
    }

    @Test
    fun anHttpFailureKeepsItsStatusCode() = runBlocking {
        // Empty body with a 503 status.
        answer(503, "")

        val result = executor.execute({ it.F(TitlesQuery()) }, { data -> data.titles })

        assertEquals(503, (result.error as NetworkingJoynError.HTTP).code)
    }

    @Test
    fun anEmptyCollectionIsEmptyContent() = runBlocking {
        answer(200, """{"data":{"titles":[]}}""")

        // requireNonEmpty on the empty list turns the result into an EmptyContent error rather
        // than a value.
        val result = executor.execute({ it.F(TitlesQuery()) }, { data -> data.titles.requireNonEmpty() })

        assertTrue(result.error is JoynError.EmptyContent)
    }

    /** A query of one list field, read with its own adapter. */
    private class TitlesQuery : j1_2<TitlesQuery.Data> {
        /**
         * The parsed data, holding the titles array.
         */
        data class Data(val titles: List<String>) : d1_2.a_2

        override fun a(): String = "titles-1"
        override fun b(): String = "query Titles { titles }"
        override fun name(): String = "Titles"
        override fun adapter(): a_2<Data> = DataAdapter.toApp()

        /**
         * Reads the data object by hand: the titles array is collected in order and any other
         * field is skipped, so extra fields in an answer do not break parsing.
         */
        private object DataAdapter : Adapter<Data> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
                val titles = mutableListOf<String>()
                reader.beginObject()
                while (reader.hasNext()) {
                    if (reader.nextName() == "titles") {
                        reader.beginArray()
                        // A null entry fails with a NullPointerException through the !! operator.
                        while (reader.hasNext()) titles.add(reader.nextString()!!)
                        reader.endArray()
                    } else {
                        reader.skipValue()
                    }
                }
                reader.endObject()
                return Data(titles)
            }

            // Only reading is exercised, and writing is not supported.
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) =
                throw UnsupportedOperationException()
        }
    }
}
