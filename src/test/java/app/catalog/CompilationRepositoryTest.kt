/*
 * Runs CompilationRepository's four fetch methods against compilation k-1 and its three items
 * served by StandInBackend. ApiGatewayFactory supplies the base URL, and the backend is started on
 * it before any repository exists. Each test then builds a repository whose ApolloClient targets
 * that same URL. Every call returns a stream that is read with blockingFirst, so each test waits
 * for the first emission or a thrown error.
 */
package app.catalog

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import apollo.ApolloClient
import app.cover.mapping.MovieExtraResponseMapper
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A compilation's page through the app's own repository: CompilationRepository sends its queries to the
 * stand-in backend on the base URL of ApiGatewayFactory's GraphQlConfig and maps the answers into the
 * domain Compilation / CompilationItem.
 */
@RunWith(RobolectricTestRunner::class)
class CompilationRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Built from a fixed AppVersion rather than one read from the package manager.
     */
    private val config = ApiGatewayFactory().createApiGateway(
        context,
        AppVersion(1, 0, 0, "android", 1L, "", "1.0.0-android-test-1"),
    )
    /**
     * Must use the same base URL as the ApolloClient in repository(), or the queries would not
     * reach this backend.
     */
    private val backend = StandInBackend().start(config.baseUrl)

    @After
    fun stop() {
        backend.shutdown()
    }

    /**
     * Builds a new repository and client on every call.
     */
    private fun repository() = CompilationRepository(
        apolloClient = ApolloClient.Builder().baseUrl(config.baseUrl).build(),
        compilationExtrasContentMapper = MovieExtraResponseMapper(),
    )

    @Test
    fun compilationArrivesWithItsWatchNextItem() {
        // k-1 reports three items in all, and its watch-next entry points at the first of them.
        val compilation = repository().fetchCompilation("k-1", false, false, false).blockingFirst()

        assertEquals(3, compilation.numberOfItems)
        assertEquals("/kurzfilmnacht", compilation.path)
        assertEquals("k-1-i1", compilation.watchNext?.compilationItem?.id)
    }

    @Test
    fun itemsArriveOnePageAtATimeWithDurationInMilliseconds() {
        // Offset 1 with limit 2 skips k-1-i1 and returns the remaining two of the three items.
        val items = repository().fetchCompilationItems("k-1", offset = 1, limit = 2).blockingFirst()

        assertEquals(listOf("k-1-i2", "k-1-i3"), items.map { it.id })
        // 1_800_000 ms is 30 minutes; the assertion expects the duration in milliseconds.
        assertEquals(1_800_000L, items[0].duration)
    }

    @Test
    fun itemArrivesWithItsCompilationAsParent() {
        val item = repository().fetchCompilationItem("k-1-i2").blockingFirst()

        assertEquals("k-1", item.parentId)
        assertEquals("Kurzfilmnacht", item.compilationTitle)
    }

    @Test
    fun itemWithoutStartDateHasNoBroadcastDate() {
        // The test name says k-1-i1 has no start date, and a missing start date must leave
        // broadcastDate null.
        val item = repository().fetchCompilationItem("k-1-i1").blockingFirst()

        assertNull(item.broadcastDate)
    }

    @Test
    fun resumableItemIsTheNextItem() {
        // The resumable item for k-1-i1 is expected to be the following item, k-1-i2.
        val item = repository().fetchResumableCompilationItem("k-1-i1").blockingFirst()

        assertEquals("k-1-i2", item.id)
    }
}
