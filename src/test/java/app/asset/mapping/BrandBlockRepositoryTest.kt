/*
 * Runs BrandBlockRepository against a StandInBackend started on the base URL that
 * ApiGatewayFactory derives, so requests pass through the real Apollo executor and the brand
 * mappers. Every report from the mapper or the repository goes through the one sink object into
 * the reports list. The test then reads both the returned block and that list.
 */
package app.asset.mapping

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import apollo.ApolloClient
import app.browse2.BlockRequest
import app.mapper4.AccentColorMapper
import app.mapper4.BrandMapperImpl
import app.mapper4.BrandRefMapperImpl
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import data.network.ApolloQueryExecutor
import data.network.NetworkingErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The channel lane through the app's own repository: BrandBlockRepository sends ChannelBlockQuery
 * through the GraphQL executor to the stand-in backend; a channel without a path maps to nothing and
 * is reported as an unknown asset, the others arrive as channel collections.
 */
@RunWith(RobolectricTestRunner::class)
class BrandBlockRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val config = ApiGatewayFactory().createApiGateway(
        context,
        AppVersion(1, 0, 0, "android", 1L, "", "1.0.0-android-test-1"),
    )
    /**
     * Started when the test instance is built, on the same base URL the Apollo client uses; JUnit
     * builds a new instance for each test, so each test gets its own backend, which stop() shuts
     * down afterwards.
     */
    private val backend = StandInBackend().start(config.baseUrl)
    /**
     * The one sink is passed to both BrandMapperImpl and the repository, and the test expects
     * exactly one report in total, so the unknown channel must be reported once, not once per
     * layer.
     */
    private val reports = mutableListOf<NonFatalReport>()
    private val reporter = object : NonFatalReportSink {
        override fun report(report: NonFatalReport) {
            reports += report
        }
    }

    @After
    fun stop() {
        backend.shutdown()
    }

    @Test
    fun channelWithoutPathIsReportedAndLeftOut() = runBlocking {
        val repository = BrandBlockRepository(
            ApolloQueryExecutor(Dispatchers.IO, ApolloClient.Builder().baseUrl(config.baseUrl).build(), NetworkingErrorMapper()),
            BrandRefMapperImpl(BrandMapperImpl(reporter, AccentColorMapper())),
            reporter,
        )

        val block = repository.fetch(BlockRequest("l-channels", itemCount = 10, isPersonalized = false)).value

        assertEquals(listOf("/kanal-drei"), block.items.map { it.path })
        assertEquals(1, reports.size)
        assertTrue(reports.single() is UnknownAssetException)
    }
}
