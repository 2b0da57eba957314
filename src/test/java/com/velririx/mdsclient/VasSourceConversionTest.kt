/*
 * vas30 builds Vas30Source answers by putting each named protocol's delivery-type map into
 * Urls.map, with lifecycleId fixed to "lc-1". Vas20Source answers come from Gson or constructors.
 * Each answer goes through convertToVideoSource, and codeOf reduces a conversion to 0 on success
 * or to the thrown MdsError's code. The last test drives BaseMdsClient.handleFailureResponse with
 * a Retrofit 403 error body, through an anonymous subclass and a callback that captures the error.
 */
package com.velririx.mdsclient

import com.google.gson.Gson
import com.velririx.commons.MdsError
import com.velririx.commons.VideoSourceConvertible
import com.velririx.commons.models.input.DrmContainer
import com.velririx.commons.models.input.VideoProtocol
import com.velririx.mdsclient.vas20.Mds20VideoProtocol
import com.velririx.mdsclient.vas20.model.source_url.Source
import com.velririx.mdsclient.vas20.model.source_url.Vas20Source
import com.velririx.mdsclient.vas30.model.urls.AdaptiveStreamType
import com.velririx.mdsclient.vas30.model.urls.DeliveryType
import com.velririx.mdsclient.vas30.model.urls.Urls
import com.velririx.mdsclient.vas30.model.urls.Vas30Source
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Response

/** How the video service's answers become a playable source, and which error code each broken answer gives. */
class VasSourceConversionTest {

    /**
     * A null map still creates the protocol's entry, which is what the -6013 case needs.
     */
    private fun vas30(vararg protocols: Pair<String, Map<String, DeliveryType>?>) =
        Vas30Source(urls = Urls().apply { protocols.forEach { (name, types) -> map[name] = AdaptiveStreamType(types) } }, lifecycleId = "lc-1")

    /**
     * Only MdsError is caught, so any other exception fails the test rather than giving a code.
     */
    private fun codeOf(source: VideoSourceConvertible): Int =
        try { source.convertToVideoSource(); 0 } catch (e: MdsError) { e.code }

    @Test
    fun theFirstPreferredProtocolAndDrmContainerWin() {
        val drm = Drm(licenseAcquisitionUrl = "https://lic", token = "tk")
        // hls is put into the map first, yet dash wins, and within dash widevine wins over
        // playready and clear. Insertion order alone therefore does not decide the choice.
        val source = vas30(
            "hls" to mapOf("clear" to DeliveryType(url = "https://hls")),
            "dash" to mapOf(
                "clear" to DeliveryType(url = "https://dash/clear"),
                "playready" to DeliveryType(drm = drm, url = "https://dash/pr", cdn = "pr-cdn"),
                "widevine" to DeliveryType(drm = drm, url = "https://dash/wv", cdn = "wv-cdn"),
            ),
        ).convertToVideoSource()

        assertEquals("https://dash/wv", source.url)
        assertEquals(VideoProtocol.DASH, source.videoProtocol)
        // The token is appended to the license URL as a token query parameter.
        assertEquals(DrmContainer("https://lic?token=tk", DrmContainer.DrmType.WIDEVINE), source.drmContainer)
        assertEquals("wv-cdn", source.cdn)
        assertEquals("lc-1", source.lifecycleId)

        // A clear-only mp4 answer gives its URL with no DRM container.
        val clear = vas30("mp4" to mapOf("clear" to DeliveryType(url = "https://mp4", cdn = "c"))).convertToVideoSource()
        assertEquals("https://mp4", clear.url)
        assertNull(clear.drmContainer)
    }

    @Test
    fun brokenAnswersGiveTheirErrorCodes() {
        // A default Vas30Source gives -6012.
        assertEquals(-6012, codeOf(Vas30Source()))
        // An empty protocol map gives -6003.
        assertEquals(-6003, codeOf(vas30()))
        // A protocol named flash with no delivery types gives -6004.
        assertEquals(-6004, codeOf(vas30("flash" to emptyMap())))
        // A protocol whose types map is null gives -6013.
        assertEquals(-6013, codeOf(vas30("dash" to null)))
        // Widevine without DRM data gives -6018, and DRM data without a token gives -6017.
        assertEquals(-6018, codeOf(vas30("dash" to mapOf("widevine" to DeliveryType(url = "u")))))
        assertEquals(-6017, codeOf(vas30("dash" to mapOf("widevine" to DeliveryType(drm = Drm(licenseAcquisitionUrl = "l"), url = "u")))))
        // An unknown container name gives -6019, and a clear entry without a URL gives -6014.
        assertEquals(-6019, codeOf(vas30("dash" to mapOf("other" to DeliveryType(url = "u")))))
        assertEquals(-6014, codeOf(vas30("dash" to mapOf("clear" to DeliveryType()))))
    }

    @Test
    fun vas20UsesTheFirstSourceAndItsProtocolsNumber() {
        val gson = Gson()
        // The DRM data is set after parsing. Of the two sources, only the first one's URL is used.
        val source = gson.fromJson("""{"sources":[{"id":"14","url":"https://dash/wv"},{"id":"4","url":"https://mp4"}]}""", Vas20Source::class.java)
            .apply { drm = Drm(DrmContainer.DrmType.WIDEVINE, "https://lic", "tk") }
            .convertToVideoSource()
        assertEquals(Mds20VideoProtocol.DASH_WIDEVINE, gson.fromJson("""{"id":"14"}""", Source::class.java).id)
        assertEquals("https://dash/wv", source.url)
        assertEquals(VideoProtocol.DASH, source.videoProtocol)
        // The bitrate comes out as 14, the same number as the first source's id.
        assertEquals(14, source.bitrate)
        assertEquals(DrmContainer("https://lic?token=tk", DrmContainer.DrmType.WIDEVINE), source.drmContainer)
        // Smooth playready has no matching player protocol and maps to OTHER.
        assertEquals(VideoProtocol.OTHER, Mds20VideoProtocol.SMOOTH_PLAYREADY.toVideoProtocol())

        // Three codes for Vas20Source: -6005 for no sources, -6002 for a source without a
        // protocol, and -6019 for a clear mp4 source given DRM data.
        assertEquals(-6005, codeOf(Vas20Source(sources = emptyList())))
        assertEquals(-6002, codeOf(Vas20Source(sources = listOf(Source(url = "u")))))
        assertEquals(-6019, codeOf(Vas20Source(sources = listOf(Source(Mds20VideoProtocol.MP4, "u")), drm = Drm(licenseAcquisitionUrl = "l", token = "t"))))
    }

    @Test
    fun theServicesErrorBodyBecomesAnMdsError() {
        val server = MockWebServer().apply { start() }
        // Both fetch methods do nothing; the anonymous subclass exists only to reach
        // handleFailureResponse.
        val client = object : BaseMdsClient<Vas30Source>(server.url("/").toString()) {
            override val gson: Gson? get() = Gson()
            override fun fetch(id: String, mdsCallback: MdsCallback<Vas30Source>) = Unit
            override fun fetchAllSources(id: String, mdsCallback: MdsCallback<Vas30Source>) = Unit
            fun errorOf(body: String): MdsError {
                var error: MdsError? = null
                // error!! below relies on handleFailureResponse calling onVasResponseError before
                // it returns.
                handleFailureResponse(Response.error<Any>(403, body.toResponseBody()), object : MdsCallback<Any> {
                    override fun onVasResponseReceived(vasVideoResource: Any) = Unit
                    override fun onVasResponseError(mdsError: MdsError) { error = mdsError }
                    override fun onFailure(exception: Throwable) = Unit
                })
                return error!!
            }
        }
        // The body's code and title become the MdsError's code and message.
        client.errorOf("""{"error":{"status":403,"code":12,"title":"geo"}}""").let {
            assertEquals(12, it.code)
            assertEquals("geo", it.message)
        }
        // A body with no code gives -6020, an empty object gives -6009, and a non-JSON body gives
        // -6008.
        assertEquals(-6020, client.errorOf("""{"error":{"status":403}}""").code)
        assertEquals(-6009, client.errorOf("""{}""").code)
        assertEquals(-6008, client.errorOf("""not json""").code)
        server.shutdown()
    }
}
