/*
 * Loads the live page's blocks through LivePageRepository, built on a real
 * PageLayoutConfigRepository and ApolloQueryExecutor, while a local MockWebServer plays the
 * GraphQL endpoint. Each test queues its JSON answers with answer before it loads, and the server
 * hands them out one per request in queue order, so the n-th load gets the n-th answer. The flags
 * passed to repository are the only enabled ones, and they decide which optional fixed blocks join
 * the list.
 */
package livepage.blocks

import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import data.network.ApolloQueryExecutor
import data.network.NetworkingErrorMapper
import featureflags.FeatureFlags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pagelayout.PageLayoutConfigRepository
import pluggableflags.PluggableFeatureFlag

/**
 * The live page's layout: the fixed blocks, then the blocks of the content API's "/livepage" layout, then the
 * genre block; which answers of the API keep the page and which fail it.
 */
class LivePageRepositoryTest {
    /**
     * The server starts as soon as it is created, so its URL already exists when repository builds
     * the Apollo client.
     */
    private val server = MockWebServer().apply { start() }

    private fun repository(vararg enabled: PluggableFeatureFlag) = LivePageRepository(
        PageLayoutConfigRepository(
            ApolloQueryExecutor(Dispatchers.IO, apollo.ApolloClient.Builder().serverUrl(server.url("/graphql").toString()).build(), NetworkingErrorMapper()),
            object : NonFatalReportSink {
                override fun report(report: NonFatalReport) = Unit
            },
        ),
        object : FeatureFlags {
            // With no flags passed, as in the second test, the weekend teaser and the genre block
            // are both missing from the list.
            override fun isEnabled(flag: featureflags.FeatureFlag) = flag in enabled
        },
    )

    private fun answer(json: String) =
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(json))

    @After
    fun stop() = runCatching { server.shutdown() }.let { }

    @Test
    fun fixedBlocksThenTheServerBlocksWithTheirHeadlineAndAnchorThenTheGenreBlock() {
        answer(
            """{"data":{"page":{"content":{"blocks":[
              {"id":"top","type":"LiveLane","anchorId":"top-live-10","headline":"Top 10 live","personalized":false}]}}}}""",
        )

        val specs = runBlocking {
            repository(PluggableFeatureFlag.ENABLE_WEEKEND_LANE, PluggableFeatureFlag.GENRE_LANE_LIVE_DISCOVERY).loadBlockSpecs()
        }.getBlockSpecs()

        // The order is the fixed EpgBlock and ChannelsBlock, then WeekendLiveTeaserBlock because
        // ENABLE_WEEKEND_LANE is on, then the server's one block by its id "top", then GenresBlock
        // because GENRE_LANE_LIVE_DISCOVERY is on. That puts the server block at index 3.
        assertEquals(listOf("EpgBlock", "ChannelsBlock", "WeekendLiveTeaserBlock", "top", "GenresBlock"), specs.map { it.id })
        assertEquals("LiveLane", specs[3].type)
        assertEquals("Top 10 live", specs[3].args["headline"])
        // The answer's anchorId "top-live-10" must equal the id of the TopTenLiveBlock anchor.
        assertEquals(LiveBlockAnchor.TopTenLiveBlock.anchorId, specs[3].args["anchorId"])
        // The request body carries the page path as a query variable, which shows the repository
        // asked for "/livepage".
        assertTrue(server.takeRequest().body.readUtf8().contains("\"path\":\"/livepage\""))
    }

    @Test
    fun anEmptyOrFailedLayoutKeepsTheFixedBlocksButNoConnectionFailsThePage() {
        answer("""{"data":{"page":{"content":{"blocks":[]}}}}""")
        answer("""{"data":null,"errors":[{"message":"boom","extensions":{"code":"INTERNAL"}}]}""")
        val repository = repository()

        // The first load gets the empty block list and the second gets the INTERNAL error answer,
        // and both give the two fixed blocks alone.
        assertEquals(listOf("EpgBlock", "ChannelsBlock"), runBlocking { repository.loadBlockSpecs() }.getBlockSpecs().map { it.id })
        assertEquals(listOf("EpgBlock", "ChannelsBlock"), runBlocking { repository.loadBlockSpecs() }.getBlockSpecs().map { it.id })

        // With the server down no answer arrives at all, and unlike the error answers this makes
        // loadBlockSpecs throw an IOException.
        server.shutdown()
        val failure = runCatching { runBlocking { repository.loadBlockSpecs() } }.exceptionOrNull()
        assertTrue(failure.toString(), failure is java.io.IOException)
    }
}
