/*
 * Runs the fetcher against a MockWebServer and checks both sides of the exchange. Each test
 * enqueues a canned JSON answer and calls fetch. It then takes the recorded request and verifies
 * its token with the HMAC key that the config carries. Success answers map to a VideoSource with
 * URL, MIME type, CDN and optional Widevine data. Error entries, HTTP errors and a null config map
 * to FetchResult.Error holding a TypedPlayerError.
 */
package source.fetcher

import app.model.FetchResult
import app.playout.PlayoutFetcherFactory
import app.playout.source.PlayoutPrivoTix
import de.ixviren.omniplayer.api.VideoMimeType
import de.ixviren.omniplayer.api.VideoSource
import de.renmezo.omniplayer.soeg.config.model.PrivoTixSevenOneConfig
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.security.Keys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import media.playback.payload.CueType
import media.playback.payload.MediaInfo2
import media.playback.payload.StreamType
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import player.error.TypedPlayerError

/** The playout fetch: a signed token goes to the playout service, and its answer becomes the stream or the error. */
class SoegPrivoTixTest {
    /**
     * The server is started at construction so that server.url works when fetcher is built below;
     * stop shuts it down after each test.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * The same bytes sign the request and verify it in claimsOfLastRequest. Keys.hmacShaKeyFor
     * rejects keys shorter than 256 bits, so a replacement must stay at least 32 bytes long.
     */
    private val key = "0123456789abcdef0123456789abcdef"
    private val config = PrivoTixSevenOneConfig(accessId = "app-1", encryptionKey = key)
    /**
     * The API points at the mock server's root, so every request the fetcher makes lands in the
     * server's queue.
     */
    private val fetcher = SoegPrivoTix(PlayoutFetcherFactory.createApi(server.url("/").toString(), OkHttpClient()))

    @After
    fun stop() = server.shutdown()

    /**
     * MockWebServer serves queued responses in order, one per request.
     */
    private fun answer(code: Int, body: String) =
        server.enqueue(MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body))

    /**
     * With a config, the call goes through PlayoutPrivoTix.fetchVideoSource; with cfg null it
     * calls fetchSources directly with a null config.
     */
    private fun fetch(info: MediaInfo2, cfg: PrivoTixSevenOneConfig? = config, forceLimit: Boolean = false) =
        runBlocking { PlayoutPrivoTix(fetcher, Dispatchers.IO).let { if (cfg == null) fetcher.fetchSources(info, null, forceLimit) else it.fetchVideoSource(info, cfg, forceLimit) } }

    /**
     * takeRequest returns the oldest recorded request, so this must follow the fetch it checks.
     * Parsing fails the test if the token query parameter is not signed with key.
     */
    private fun claimsOfLastRequest() = server.takeRequest().let { request ->
        assertEquals("POST", request.method)
        Jwts.parser().verifyWith(Keys.hmacShaKeyFor(key.toByteArray())).build()
            .parseSignedClaims(request.requestUrl!!.queryParameter("token")!!)
    }

    @Test
    fun aClipsStreamComesFromThePlayoutServiceWithASignedRequest() {
        // The answer has a clear entry and a widevine entry. The test expects the URL from clear
        // but the cdn and DRM data from widevine.
        answer(200, """{"data":{"clip-7":{"urls":{"dash":{
            "clear":{"url":"https://cdn/clip-7/clear.mpd","cdn":"clear-cdn"},
            "widevine":{"url":"https://cdn/clip-7/wv.mpd","cdn":"wv-cdn","drm":{"licenseAcquisitionUrl":"https://lic/wv","token":"t0k","vmpCertificateUrl":"https://lic/cert"}}}}}}}""")

        val result = fetch(MediaInfo2("clip-7", StreamType.OnDemand))

        val source = (result as FetchResult.Success<VideoSource>).data
        assertEquals("https://cdn/clip-7/clear.mpd", source.url)
        assertEquals(VideoMimeType.DASH, source.mimeType)
        assertEquals(CueType.CONTENT, source.sourceType)
        // The license URL is licenseAcquisitionUrl with the DRM token added as a token query
        // parameter.
        assertEquals("https://lic/wv?token=t0k", source.drm!!.widevine!!.licenseUrl)
        assertEquals("https://lic/cert", source.drm!!.widevine!!.certificateUrl)
        assertEquals("wv-cdn", source.cdn)
        val jws = claimsOfLastRequest()
        // The config's accessId travels as the kid header.
        assertEquals("app-1", jws.header["kid"])
        assertEquals("HS256", jws.header.algorithm)
        assertEquals("clip-7", (jws.payload["content_ids"] as Map<*, *>).let { (it["clip-7"] as Map<*, *>)["id"] })
        assertEquals("true", jws.payload["secure_delivery"])
        // Without forceLimit, no max_bandwidth claim is sent.
        assertNull(jws.payload["max_bandwidth"])
    }

    @Test
    fun requestRulesLiveIdsAndTheBandwidthLimit() {
        answer(200, """{"data":{"news":{"urls":{"dash":{"clear":{"url":"https://cdn/news.mpd"}}}}}}""")

        // The live id news-24x7 is expected to be requested as content id news, and forceLimit
        // adds a max_bandwidth claim.
        val result = fetch(MediaInfo2("news-24x7", StreamType.Live), forceLimit = true)

        assertNull((result as FetchResult.Success<VideoSource>).data.drm)
        val claims = claimsOfLastRequest().payload
        assertEquals(setOf("news"), (claims["content_ids"] as Map<*, *>).keys)
        assertEquals(500000.0, (claims["max_bandwidth"] as Number).toDouble(), 0.0)
    }

    @Test
    fun errorPaths() {
        // An error entry in a successful answer, an HTTP error and a missing access id are each a typed failure.
        answer(200, """{"data":{"clip-1":{"error":{"code":4031,"title":"Not licensed"}}}}""")
        val refused = fetch(MediaInfo2("clip-1", StreamType.OnDemand)) as FetchResult.Error
        assertEquals("4031", (refused.error as TypedPlayerError).code)
        assertEquals("Not licensed", refused.error.message)

        answer(404, "{}")
        val missing = fetch(MediaInfo2("clip-2", StreamType.OnDemand)) as FetchResult.Error
        assertEquals("404", (missing.error as TypedPlayerError).code)

        // An unchanged request count after the null-config fetch shows that it fails before any
        // HTTP request is made.
        val requests = server.requestCount
        val noConfig = fetch(MediaInfo2("clip-3", StreamType.OnDemand), cfg = null) as FetchResult.Error
        // Unlike the two earlier failures, this one carries no code.
        assertNull((noConfig.error as TypedPlayerError).code)
        assertTrue(noConfig.error.message!!.contains("Missing access ID"))
        assertEquals(requests, server.requestCount)
    }
}
