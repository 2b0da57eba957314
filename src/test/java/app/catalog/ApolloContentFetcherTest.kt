/*
 * Tests ApolloContentFetcher against a StandInBackend started on the gateway's base URL.
 * fetchContent for "m-1" must return that id marked as entitled. fetchEntitlementInfo for "m-4"
 * must return an unentitled result that isBusinessModelNotSuitable. An unknown id must come back
 * as a failed Result holding a GraphQlException.
 */
package app.catalog

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.coroutines.DefaultDispatcherProvider
import app.model2.StreamType
import app.model2.isBusinessModelNotSuitable
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import data.graphql.GraphQlException
import kotlinx.coroutines.runBlocking
import apollo.ApolloClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A content's entitlement through the app's own fetcher: ApolloContentFetcher sends
 * GetEntitlementInfoQuery to the stand-in backend on the base URL of ApiGatewayFactory's
 * GraphQlConfig and maps the answer into EntitlementInfo; an answer without entitlement info fails.
 */
@RunWith(RobolectricTestRunner::class)
class ApolloContentFetcherTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Only the base URL of this config is used, for both the backend and the Apollo client, so the
     * two meet on the same address.
     */
    private val config = ApiGatewayFactory().createApiGateway(
        context,
        AppVersion(1, 0, 0, "android", 1L, "", "1.0.0-android-test-1"),
    )
    /**
     * The backend starts as each test instance is built and is shut down in the After method.
     */
    private val backend = StandInBackend().start(config.baseUrl)
    private val fetcher = ApolloContentFetcher(ApolloClient.Builder().baseUrl(config.baseUrl).build(), DefaultDispatcherProvider())

    @After
    fun stop() {
        backend.shutdown()
    }

    @Test
    fun entitlementArrivesForTheContent() = runBlocking {
        val free = fetcher.fetchContent("m-1", StreamType.VOD).getOrThrow()
        val subscribersOnly = fetcher.fetchEntitlementInfo("m-4", StreamType.VOD).getOrThrow()

        // Comparing a pair checks the id and the entitlement in a single assertion.
        assertEquals("m-1" to true, free.contentId to free.isEntitled)
        assertEquals(false, subscribersOnly.isEntitled)
        assertTrue(subscribersOnly.isBusinessModelNotSuitable())
    }

    @Test
    fun missingEntitlementInfoIsAFailure() = runBlocking {
        // There is no getOrThrow here, so the failure is read as a value instead of ending the
        // test.
        val result = fetcher.fetchContent("no-such-content", StreamType.VOD)

        assertTrue(result.exceptionOrNull() is GraphQlException)
    }
}
