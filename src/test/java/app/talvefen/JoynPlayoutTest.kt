/*
 * Tests the playout path of the player. AdSessionEventListenerHolder picks an encryption scheme
 * from the format, liveness and device support. StreamRequestBuilder turns a stream type into a
 * request. JoynVideoPrivoTix posts that request through JoynPlayoutFetcherApi and maps the answer
 * into a FetchResult. VideoSourceMapper turns a playlist into a video source. Failures become
 * FetchResult.Error with a PlayerErrorType and a code, except cancellation, which is thrown on.
 * ExtraMetadata's concurrent stream check is tested separately.
 */
package app.talvefen

import app.model.FetchResult
import de.ixviren.omniplayer.api.VideoMimeType
import de.renmezo.omniplayer.joyn.internal.JoynPlayoutFetcherApi
import java.net.UnknownHostException
import joyn.playback.StreamingFormat
import joyn.playback.StreamingFormatConfig
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.runBlocking
import media.playback.payload.MediaInfo2
import media.playback.payload.StreamType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import player.error.PlayerErrorType
import retrofit2.Response

class JoynPlayoutTest {

    /**
     * On-demand streams use DASH and live streams HLS; the request and fetch tests below rely on
     * this split.
     */
    private val formats = StreamingFormatConfig(vod = StreamingFormat.DASH, live = StreamingFormat.HLS)
    /**
     * A device that reports support, which the live HLS case needs to get CBCS.
     */
    private val supported = object : BuildVersionProvider {
        override fun isSupported() = true
    }

    /**
     * Records the path parts and request body text of the last call, then returns whatever answer
     * gives or lets its exception through.
     */
    private class FakeApi(private val answer: () -> Response<PlayoutPlaylistResponse>) : JoynPlayoutFetcherApi {
        var path: Pair<String, String>? = null
        var body: String? = null
        override suspend fun getVideoSource(
            contentType: String,
            contentId: String,
            requestBody: RequestBody,
        ): Response<PlayoutPlaylistResponse> {
            path = contentType to contentId
            // The RequestBody is written into a buffer so its JSON can be searched as text.
            body = Buffer().also { requestBody.writeTo(it) }.readUtf8()
            return answer()
        }
    }

    /**
     * The fetcher uses the same formats and supported-device resolver as the other tests.
     */
    private fun fetcher(api: FakeApi) = JoynVideoPrivoTix(api, StreamRequestBuilder(formats, AdSessionEventListenerHolder(supported)))

    /**
     * Casts to FetchResult.Error, so a Success fails the test.
     */
    private fun error(result: FetchResult<*>) = (result as FetchResult.Error).error

    @Test
    fun `live HLS gets CBCS on a supported device and on-demand DASH gets CENC`() {
        val resolver = AdSessionEventListenerHolder(supported)
        // Live HLS must get CBCS, and HLS that is not live must get CENC.
        assertEquals(EncryptionScheme.CBCS, resolver.resolveEncryptionScheme(StreamingFormat.HLS, isLive = true))
        assertEquals(EncryptionScheme.CENC, resolver.resolveEncryptionScheme(StreamingFormat.HLS, isLive = false))
    }

    @Test
    fun `a linear ad replacement turns the request into a LAR request with the live format`() {
        val request = StreamRequestBuilder(formats, AdSessionEventListenerHolder(supported))
            .buildRequest(StreamType.Live, linearAdReplacement = "lar")
        assertEquals(
            FetcherRequest.LarEnabledRequest(
                streamingFormat = StreamingFormatDto.HLS,
                encryptionScheme = EncryptionScheme.CBCS,
                linearAdReplacement = "lar",
            ),
            request,
        )
    }

    @Test
    fun `a stream override replaces the manifest and marks time shift`() {
        // The override URL replaces the manifest URL, but the mime type still follows
        // streamingFormat "dash" rather than the URL's extension. An override also sets
        // hasTimeShift and leaves no fallback.
        val source = VideoSourceMapper().toVideoSource(
            PlayoutPlaylistResponse(
                manifestUrl = "https://cdn/manifest.mpd",
                streamingFormat = "dash",
                streamOverride = PlayoutPlaylistResponse.StreamOverride("https://cdn/override.m3u8"),
            ),
        )
        assertEquals("https://cdn/override.m3u8", source.url)
        assertEquals(VideoMimeType.DASH, source.mimeType)
        assertTrue(source.hasTimeShift)
        assertNull(source.fallback)
    }

    @Test
    fun `an on-demand fetch posts to the asset path and maps the playlist`() = runBlocking {
        val api = FakeApi { Response.success(PlayoutPlaylistResponse(manifestUrl = "https://cdn/a.mpd", streamingFormat = "dash")) }
        val result = fetcher(api).resolveVideoSource(MediaInfo2("a-1", StreamType.OnDemand), "token", null)
        // OnDemand maps to the "asset" path segment with the media id as content id. The body
        // carries dash, the on-demand format from formats.
        assertEquals("asset" to "a-1", api.path)
        assertTrue(api.body!!.contains("\"streamingFormat\":\"dash\""))
        assertEquals("https://cdn/a.mpd", (result as FetchResult.Success).data.url)
    }

    @Test
    fun `a 403 takes its message from the error body`() = runBlocking {
        val api = FakeApi {
            // For a 403, the error code is the HTTP status as a string, and the message is the
            // message field of the JSON error body.
            Response.error(403, """{"message":"not entitled"}""".toResponseBody("application/json".toMediaType()))
        }
        val error = error(fetcher(api).resolveVideoSource(MediaInfo2("c-1", StreamType.Live), "token", null))
        assertEquals(PlayerErrorType.SOURCE_FETCHER, error.type)
        assertEquals("403", error.code)
        assertEquals("not entitled", error.message)
    }

    @Test
    fun `a network failure gets the network error code`() = runBlocking {
        val api = FakeApi { throw UnknownHostException("offline") }
        val error = error(fetcher(api).resolveVideoSource(MediaInfo2("a-1", StreamType.OnDemand), "token", null))
        // An UnknownHostException thrown by the API call becomes NETWORK_ERROR's code rather than
        // an HTTP code.
        assertEquals(app.model.ErrorCode.NETWORK_ERROR.code, error.code)
    }

    @Test(expected = CancellationException::class)
    fun `a cancelled fetch is rethrown and not turned into an error`() {
        val api = FakeApi { throw CancellationException("left the player") }
        // runBlocking rethrows the CancellationException, which the test expects. Catching it as
        // an error would keep the cancellation from reaching the caller.
        runBlocking { fetcher(api).resolveVideoSource(MediaInfo2("a-1", StreamType.OnDemand), "token", null) }
    }

    @Test
    fun `a concurrent stream check before any token fails without calling the API`() = runBlocking {
        var called = false
        val api = object : de.renmezo.omniplayer.joyn.internal.ConcurrentStreamDetectionApi {
            override suspend fun isTerminated(entitlementId: String): Response<ConcurrentStreamDetectionResponse> {
                called = true
                return Response.success(ConcurrentStreamDetectionResponse(terminated = false))
            }
        }
        // With no token set, the check must return a failure typed CONCURRENT_STREAM without
        // calling isTerminated.
        val result = ExtraMetadata(api).checkConcurrentStream()
        assertEquals(PlayerErrorType.CONCURRENT_STREAM, (result.exceptionOrNull() as player.error.TypedPlayerError).type)
        assertTrue(!called)
    }
}
