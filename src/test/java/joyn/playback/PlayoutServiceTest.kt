/*
 * Runs the streaming provider from StreamingProviderFactory end to end against a StandInBackend
 * started at the production base URL. The token provider asks a Retrofit EntitlementApi for a
 * token per media and turns a bodiless response into EntitlementErrors. Playback follows a fixed
 * order: player.store fetches the token with fetchSourceUrl and passes it to fetchVideoSource. The
 * concurrent-stream check of player.logger is asked last. JUnit builds a new instance per test, so
 * each test starts its own backend and stops it afterwards.
 */
package joyn.playback

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.model.ContentErrorCode
import app.model.PrivoTixError
import app.player.UrlConfig
import app.player.control.EnvironmentUrlProvider
import app.streaming.PlayerConfig
import app.streaming.StreamingProviderFactory
import backend.StandInBackend
import de.ixviren.playback.entitlement.internal.EntitlementApi
import de.ixviren.playback.entitlement.internal.EntitlementFailureData
import de.ixviren.playback.entitlement.internal.EntitlementRequestBody
import environment.Environment2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import media.playback.payload.MediaInfo2
import media.playback.payload.StreamType
import networking.RetrofitFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.error.EntitlementErrors
import player.error.ErrorDetail
import retrofit2.create
import kotlin.time.Duration.Companion.seconds

/**
 * The player's playout, wired as NetworkClientFactory wires it (StreamingProviderFactory with the
 * app's EnvironmentUrlProvider): the entitlement token of a content from the entitlement service at
 * UrlConfig's setting, then its stream from the playout service, both answered by the stand-in backend.
 * The token provider here asks the entitlement API the way app/entitlement/pin/PinEntitlementProvider
 * (still out of the build) does.
 */
@RunWith(RobolectricTestRunner::class)
class PlayoutServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val urls = EnvironmentUrlProvider(context, Environment2.PRODUCTION)
    /**
     * Started at the same URL provider the player receives below, so the player's playout calls
     * land on this backend.
     */
    private val backend = StandInBackend().start(urls.getBaseUrl())

    /**
     * The entitlement base URL comes from UrlConfig rather than from urls, and the interceptor
     * adds a fixed anonymous bearer header to every request.
     */
    private val entitlementApi = RetrofitFactory.createRetrofit(
        UrlConfig(context).entitlementBaseUrl(),
        OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer anonymous-user").build())
        }.build(),
    ).create<EntitlementApi>()

    private val tokens = object : EntitlementTokenProvider {
        override suspend fun fetchEntitlementToken(mediaInfo: MediaInfo2): TokenResult<String> {
            // Live streams are requested as "LIVE" and every other stream type as "VOD".
            val type = if (mediaInfo.streamType == StreamType.Live) "LIVE" else "VOD"
            val response = entitlementApi.getEntitlementToken(EntitlementRequestBody(mediaInfo.mediaId, type, null))
            // A response with a body yields its token. Otherwise the error body must hold a JSON
            // list of failures, each mapped to an ErrorDetail; a missing error body throws at the
            // !!.
            return response.body()?.let { TokenResult.Success(it.token) } ?: TokenResult.Error(
                EntitlementErrors(
                    Json.decodeFromString<List<EntitlementFailureData>>(response.errorBody()!!.string())
                        .map { ErrorDetail(it.errorCode, it.message) },
                ),
            )
        }
    }

    /**
     * Gets the token provider above and the same URL provider as the backend; the config's first
     * lambda always answers false.
     */
    private val player = StreamingProviderFactory().createStreamingProvider(
        OkHttpClient(),
        tokens,
        Dispatchers.Unconfined,
        Dispatchers.IO,
        PlayerConfig({ false }, PlayerConfig.StreamFormat.DASH, PlayerConfig.StreamFormat.HLS, emptyList(), 10.seconds, 10.seconds),
        urls,
    )

    @After
    fun stop() {
        backend.shutdown()
    }

    @Test
    fun catalogAssetGetsItsStreamAndKeepsRunning() = runBlocking {
        val movie = MediaInfo2("m-1", StreamType.OnDemand)

        val token = player.store.fetchSourceUrl(movie).getOrThrow()
        val source = player.store.fetchVideoSource(movie, token, null).getOrThrow()

        // The expected URL is the base URL with "/playout/" replaced by the asset's path, so a
        // base ending in /playout/ becomes one ending in /streams/asset/m-1/manifest.mpd.
        assertEquals(urls.getBaseUrl().replace("/playout/", "/streams/asset/m-1/manifest.mpd"), source.url)
        // terminated false means the concurrent-stream check lets this playback continue.
        assertFalse(player.logger.checkConcurrentStream().getOrThrow().terminated)
    }

    @Test
    fun refusedUnknownAndForeignContentFail() = runBlocking {
        // Here the entitlement service itself refuses, so fetchSourceUrl fails with
        // EntitlementErrors holding exactly one error.
        val refused = player.store.fetchSourceUrl(MediaInfo2("m-4", StreamType.OnDemand)).exceptionOrNull() as EntitlementErrors
        assertEquals("ENT_BUSINESS_MODEL_NOT_SUITABLE", refused.errors.single().errorCode)

        val unknown = player.store.fetchSourceUrl(MediaInfo2("m-404", StreamType.OnDemand)).exceptionOrNull() as EntitlementErrors
        assertEquals("ENT_ASSET_NOT_FOUND", unknown.errors.single().errorCode)

        // The token of one asset does not open another: the playout's refusal is the player's fetch error.
        val token = player.store.fetchSourceUrl(MediaInfo2("m-1", StreamType.OnDemand)).getOrThrow()
        // The token is valid but was issued for m-1. The playout answers 401, which
        // fetchVideoSource reports as FETCH_ERROR with the status as its code.
        val foreign = player.store.fetchVideoSource(MediaInfo2("m-2", StreamType.OnDemand), token, null).exceptionOrNull() as PrivoTixError
        assertEquals(ContentErrorCode.FETCH_ERROR, foreign.type)
        assertEquals("401", foreign.code)
    }
}
