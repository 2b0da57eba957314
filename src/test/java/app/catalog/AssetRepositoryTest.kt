/*
 * Tests AssetRepository.getItems with an Apollo client whose HttpEngine returns the same JSON body
 * for every request, so no server is contacted. A null search field must give a failed Result with
 * a GraphQlException. A Brand result, under an AssetConfig whose lambda always returns true, must
 * come back mapped with its id.
 */
package app.catalog

import app.catalog2.AssetConfig
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpEngine
import data.graphql.GraphQlException
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AssetRepositoryTest {

    /** Answers every GraphQL request with [body]. */
    private class JsonEngine(private val body: String) : HttpEngine {
        /**
         * The status is always 200 whatever the request, so the outcome depends only on the body.
         */
        override suspend fun execute(request: HttpRequest): HttpResponse =
            HttpResponse.Builder(200).body(Buffer().writeUtf8(body)).build()
        override fun dispose() {}
    }

    private fun repository(body: String) = AssetRepository(
        apollo.ApolloClient.Builder().serverUrl("http://localhost/graphql").httpEngine(JsonEngine(body)).build(),
        AssetConfig { true },
    )

    @Test
    fun missingSearchFieldGivesGraphQlFailure() = runBlocking {
        val result = repository("""{"data":{"search":null}}""").getItems("krimi", 0, 20)

        assertTrue(result.exceptionOrNull() is GraphQlException)
    }

    @Test
    fun resultOfSupportedTypeIsKeptAndMapped() = runBlocking {
        // The __typename "Brand" selects the Brand branch when the result is parsed; only the id
        // is checked afterwards.
        val brand = """{"__typename":"Brand","id":"b1","title":"Kanal","path":"/kanal","logo":{"type":"BRAND_LOGO",
            "lightAccentColor":"#FFFFFF","darkAccentColor":"#000000","url":"https://img/kanal.png"},"livestream":null,
            "isRadio":false,"audioStreams":[]}"""
        val result = repository("""{"data":{"search":{"results":[$brand],"totalCount":1}}}""")
            .getItems("kanal", 0, 20)

        // getOrThrow rethrows a failure, so this assertion also requires the result to have
        // succeeded.
        assertEquals(listOf("b1"), result.getOrThrow().results.map { it.id })
    }
}
