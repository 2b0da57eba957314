package app.catalog

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import apollo.ApolloClient
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.mapper.BrandResponseMapper3
import app.mapper.EpgEntryMapper
import app.mapper.EpgEventBrandMapper
import app.mapper.LiveStreamMapper
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import data.graphql.RetryStrategy
import data.graphql.RetryStrategyParams
import de.renmezo.pluggable.core.apollo.StreamQuality
import epg.model.EpgEntry
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The channels' programme guide through the app's own code: EpgRepository sends GetEpgEventsQuery with
 * the app's GraphQL client (as AppComponentImpl registers it, seconds read as milliseconds) to the
 * stand-in backend, and EpgEventBrandMapper turns each channel's livestream events into EpgEvents.
 */
@RunWith(RobolectricTestRunner::class)
class EpgRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val services = ServiceLocator.get(context, AppComponent::class.java).services
    private val baseUrl = ApiGatewayFactory().createApiGateway(
        context,
        AppVersion(1, 0, 0, "android", 1L, "", "1.0.0-android-test-1"),
    ).baseUrl
    private val backend = StandInBackend().start(baseUrl)

    @After
    fun stop() {
        backend.shutdown()
    }

    private fun repository() = EpgRepository(
        apolloClient = services[ApolloClient::class.java],
        epgEventsMapper = EpgEventBrandMapper(),
        epgLivestreamMapper = LiveStreamMapper(),
        retryStrategyParams = RetryStrategyParams(RetryStrategy.Backoff.NoBackoff, 0L, TimeUnit.MILLISECONDS, 0, null) { true },
        livestreamFallbackActive = false,
        primeTimeEventsMapper = EpgEntryMapper(),
        odcWatchNextBrandQueryMapper = BrandResponseMapper3(),
    )

    @Test
    fun guideHoldsTheCurrentEventOfEachChannelOnAir() {
        val repository = repository()

        val result = repository.loadEpgEventsWithFallback().blockingGet()

        assertTrue(result is EpgResult.Success)
        val events = result.events.allEpgEvents
        // b-3 has no livestream; b-1 and 165 are linear channels, b-2 (in the sports group, after them) a sports event stream.
        assertEquals(listOf("b-1", "165", "b-2"), events.map { it.brand.id })
        val morning = events[0]
        assertEquals("Morgenmagazin", (morning.epgProgram as EpgEntry).title)
        // On air: the guide is placed on the clock.
        val now = System.currentTimeMillis()
        assertTrue(morning.startTime <= now && now < (morning.epgProgram as EpgEntry).endTime)
        assertEquals(StreamQuality.HD, (morning.epgProgram as EpgEntry).streamQuality)
        assertEquals("Mittagsjournal", (morning.upcoming?.epgProgram as EpgEntry).title)
        assertFalse(morning.isSports)
        assertTrue(events[2].isSports && events[2].isEventStream)
        assertTrue(result.events.publicValueEpgEvents.isEmpty())
        assertEquals(result.events, repository.getState())
    }
}
