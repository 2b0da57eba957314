/*
 * Tests AssetRepository2 against a MockWebServer that answers its GraphQL requests with canned
 * JSON, in the order the answers were enqueued. fetchPlaylistItem must tag the next Extra with the
 * playlist id as its parent and map HIGHLIGHTS to EXTRA_TYPE_HIGHLIGHTS. It must also send the
 * current item id as playlistItemId. A null next item must fail with a message naming both ids,
 * and fetchAsset must fail with GraphQlException when both extra and clip are null.
 */
package app.catalog

import app.mapper.CompilationCoverMapper
import app.mapper.ExtraFragmentMapper
import app.mapper.ProgramResponseMapper
import app.mapper.SportsMatchCoverMapper2
import app.model2.ExtraType
import data.graphql.GraphQlException
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A playlist's next item and an extra by id, read from the content API's answer, and what a missing one becomes. */
class AssetRepository2Test {
    /**
     * The server is started during construction so that its URL exists when the client below is
     * built.
     */
    private val server = MockWebServer().apply { start() }
    private val repository = AssetRepository2(
        apollo.ApolloClient.Builder().serverUrl(server.url("/graphql").toString()).build(),
        SportsMatchCoverMapper2(),
        ProgramResponseMapper(),
        ExtraFragmentMapper(),
        CompilationCoverMapper(),
    )

    @After
    fun stop() = server.shutdown()

    /**
     * Each enqueued answer is used by exactly one request, first in, first out.
     */
    private fun answer(json: String) =
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(json))

    @Test
    fun theNextItemOfAPlaylistIsTaggedWithThePlaylist() {
        answer(
            """{"data":{"nextPlaylistItem":{"asset":{"__typename":"Extra","id":"x-2","title":"Tore","parent":null,
              "type":"HIGHLIGHTS","video":null,"brands":[],"tracking":null,"ageRating":null}}}}""",
        )

        // blockingFirst waits for the first emission and rethrows any error the stream ends with.
        val item = repository.fetchPlaylistItem("pl-1", "x-1").blockingFirst()

        assertEquals("x-2", item.id)
        assertEquals("pl-1", item.parentAssetId)
        assertEquals(ExtraType.EXTRA_TYPE_HIGHLIGHTS, item.playlistItemType)
        // takeRequest returns the first request the server received; its body carries the query
        // variables as JSON.
        val variables = server.takeRequest().body.readUtf8()
        assertTrue(variables, variables.contains("\"playlistItemId\":\"x-1\""))
    }

    @Test
    fun aMissingNextItemOrExtraFails() {
        answer("""{"data":{"nextPlaylistItem":null}}""")
        // The answers are enqueued in call order: the first serves the playlist fetch, the second
        // the extra fetch.
        answer("""{"data":{"extra":null,"clip":null}}""")

        val missingItem = runCatching { repository.fetchPlaylistItem("pl-1", "x-1").blockingFirst() }.exceptionOrNull()
        // awaitDone waits up to ten seconds for the stream to end, because the error may arrive on
        // another thread.
        val missingExtra = repository.fetchAsset("x-9").test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS)

        assertEquals("Missing playlist item data, playlistId = pl-1, assetId = x-1", missingItem?.message)
        missingExtra.assertError(GraphQlException::class.java)
    }
}
