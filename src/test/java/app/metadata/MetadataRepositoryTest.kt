package app.metadata

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import apollo.ApolloClient
import app.catalog.EpgRepository
import app.mapper.BrandResponseMapper3
import app.mapper.EpgEntryMapper
import app.mapper.EpgEventBrandMapper
import app.mapper.LiveStreamMapper
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import data.graphql.RetryStrategy
import data.graphql.RetryStrategyParams
import de.ixviren.player.core.models.ContentResource.CompilationItemContentResource
import de.ixviren.player.core.models.ContentResource.EpisodeContentResource
import de.ixviren.player.core.models.ContentResource.MovieContentResource
import de.ixviren.player.core.models.ContentResource.ShortFormContentResource
import de.ixviren.player.core.models.ContentType
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.events.TrackingEvent
import player.tracking.AnalyticsSink

/**
 * The player's metadata through the app's own repository: MetadataRepository sends the player
 * metadata queries to the stand-in backend on the base URL of ApiGatewayFactory's GraphQlConfig and
 * maps the answers into the player's content resources.
 */
@RunWith(RobolectricTestRunner::class)
class MetadataRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val config = ApiGatewayFactory().createApiGateway(
        context,
        AppVersion(1, 0, 0, "android", 1L, "", "1.0.0-android-test-1"),
    )
    private val backend = StandInBackend().start(config.baseUrl)
    private val tracked = mutableListOf<TrackingEvent>()

    @After
    fun stop() {
        backend.shutdown()
    }

    private fun repository() = MetadataRepository(
        apolloClient = ApolloClient.Builder().baseUrl(config.baseUrl).build(),
        playerTracker = object : AnalyticsSink {
            override fun track(event: TrackingEvent) {
                tracked += event
            }
        },
        epgEventsRepository = epgRepository(),
        supportClipsAssets = true,
    )

    /** The programme guide, as the app builds it; these lookups don't ask it for anything. */
    private fun epgRepository() = EpgRepository(
        ApolloClient.Builder().baseUrl(config.baseUrl).build(),
        EpgEventBrandMapper(),
        LiveStreamMapper(),
        RetryStrategyParams(RetryStrategy.Backoff.LinearBackoff, 1000L, TimeUnit.MILLISECONDS, 2, null) { false },
        false,
        EpgEntryMapper(),
        BrandResponseMapper3(),
    )

    @Test
    fun movieMetadataArrivesAsItsContentResource() = runBlocking {
        val movie = repository().fetchResources("m-1", ContentType.Movie).single() as MovieContentResource

        assertEquals("v-m-1", movie.videoId)
        assertEquals(12, movie.ageRating)
        assertEquals("ext-m-1" to "agof-m-1", movie.externalTrackingId to movie.infOnlineCode)
        assertEquals("http://127.0.0.1:8765/img/m-1.png", movie.posterImage)
        assertEquals("#5C2626", movie.vibrantColor)
        assertEquals("http://127.0.0.1:8765/img/m-1-logo.png", movie.titleImage)
        assertEquals("Kanal Eins", movie.brandName)
        assertEquals(listOf("Anna Berg", "Jonas Wolf"), movie.actors)
        assertEquals(1200, movie.playbackStartPosition)
    }

    /**
     * An episode comes with the episode after it; series data fills what the episode lacks, and an
     * episode watched beyond 95 percent starts again from the beginning.
     */
    @Test
    fun episodeComesWithItsNextEpisodeAndSeriesFallbacks() = runBlocking {
        val (episode, next) = repository().fetchResources("s-1-s1-e1", ContentType.Series).map { it as EpisodeContentResource }

        assertEquals(listOf("s-1-s1-e1", "s-1-s1-e2"), listOf(episode.episodeId, next.episodeId))
        assertEquals("s-1-s1-e2", episode.nextEpisodeId)
        assertEquals(0, episode.playbackStartPosition)
        assertEquals("Kanal Zwei", episode.brandName)
        assertEquals(listOf("Krimi"), episode.genres)
        assertEquals("http://127.0.0.1:8765/img/s-1.png", episode.posterImage)
        assertEquals("s-1" to "Hafenwache", episode.tvShowId to episode.seriesTitle)
        assertNull(next.playbackStartPosition)
    }

    /**
     * A compilation item comes with the item after it; without tracking genres the compilation's
     * genre names are taken, and the brand comes from the compilation.
     */
    @Test
    fun compilationItemComesWithTheNextItemOfItsCompilation() = runBlocking {
        val items = repository().fetchResources("k-1-i1", ContentType.Compilation).map { it as CompilationItemContentResource }

        assertEquals(listOf("k-1-i1", "k-1-i2"), items.map { it.assetId })
        val item = items.first()
        assertEquals("k-1-i2", item.nextCompilationItemId)
        assertEquals("k-1" to "Kurzfilmnacht", item.parentCompilationId to item.compilationTitle)
        assertEquals(listOf("Drama"), item.genres)
        assertEquals("Kanal Eins" to "http://127.0.0.1:8765/img/b-1.png", item.brandName to item.brandLogoUrl)
        assertEquals(1800, item.duration)
    }

    /**
     * A trailer without its own age rating, title image or colour takes them from its parent movie,
     * and its genres are the movie's tracking genres.
     */
    @Test
    fun trailerFallsBackToItsParentMovie() = runBlocking {
        val trailer = repository().fetchResources("x-m-1", ContentType.ShortForm).single() as ShortFormContentResource

        assertEquals(ContentType.ShortForm to "v-x-m-1", trailer.contentType to trailer.videoId)
        assertEquals(12, trailer.ageRating)
        assertEquals("http://127.0.0.1:8765/img/m-1-logo.png", trailer.titleImage)
        assertEquals("#5C2626", trailer.vibrantColor)
        assertEquals(ShortFormContentResource.AssetType.Movie, trailer.parentType)
        assertEquals(listOf("Drama"), trailer.genres)
        assertEquals("Kanal Eins", trailer.brandName)
    }

    /**
     * A playlist gives one resource per item of the supported types: an extra takes what it lacks
     * from its parent movie, whose title becomes the series title; a compilation item starts at 0.
     * A playlist the backend doesn't know fails the lookup.
     */
    @Test
    fun playlistGivesOneResourcePerItem() = runBlocking {
        val (extra, item) = repository().fetchResources("pl-1", ContentType.Playlist)

        extra as ShortFormContentResource
        assertEquals("x-m-1" to 12, extra.assetId to extra.ageRating)
        assertEquals("m-1" to "Der stille Fluss", extra.tvShowId to extra.seriesTitle)
        assertEquals("http://127.0.0.1:8765/img/m-1-logo.png", extra.titleImage)
        item as CompilationItemContentResource
        assertEquals("k-1-i2" to 0, item.assetId to item.playbackStartPosition)
        assertEquals("k-1", item.parentCompilationId)

        val failure = runCatching { repository().fetchResources("unknown", ContentType.Playlist) }.exceptionOrNull()
        assertEquals("Error during playlist metadata fetching for playlistId: unknown!", failure?.message)
    }

    /** An asset the catalog lacks, and live content (which is never looked up), give no resources. */
    @Test
    fun unknownAssetAndLiveContentGiveNoResources() = runBlocking {
        assertTrue(repository().fetchResources("unknown", ContentType.Movie).isEmpty())
        assertTrue(repository().fetchResources("m-1", ContentType.Live).isEmpty())
    }

    /**
     * A next episode that can't be mapped (it has no video) is reported as a non-fatal tracking
     * event, and the lookup gives an empty list instead of failing.
     */
    @Test
    fun unmappableNextEpisodeIsTrackedAsNonFatalError() = runBlocking {
        val server = MockWebServer()
        server.enqueue(
            MockResponse().setBody(
                """{"data":{"nextEpisode":{"__typename":"Episode","id":"e-2","number":2,"title":"Folge 2",""" +
                    """"productPlacement":null,"ageRating":null,"resumePosition":null,"season":null,"video":null,""" +
                    """"tracking":null,"licenseTypes":[],"series":null,"stillImage":null,"cast":null}}}""",
            ),
        )
        val repository = MetadataRepository(
            apolloClient = ApolloClient.Builder().baseUrl(server.url("/graphql").toString()).build(),
            playerTracker = object : AnalyticsSink {
                override fun track(event: TrackingEvent) {
                    tracked += event
                }
            },
            epgEventsRepository = epgRepository(),
            supportClipsAssets = false,
        )

        val resources = repository.fetchOfflineResources("e-1", ContentType.Series)
        server.shutdown()

        assertTrue(resources.isEmpty())
        val error = tracked.single() as TrackingEvent.Error
        assertEquals("NNP_NEXT_EPISODE_METADATA_FETCH_FAILED", error.code)
        assertEquals("e-1" to false, error.assetId to error.isFatal)
    }
}
