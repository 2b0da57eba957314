/*
 * Exercises EnvelopeManager end to end on Dispatchers.IO against a MockWebServer. The server picks
 * its reply from the cv query parameter, an interceptor redirects every request to it, the email
 * hash lives in a MutableStateFlow that the manager watches, and a proxy UserManager reports VIP.
 * Because the work runs on other threads, the tests wait with takeRequest timeouts and the
 * awaitValue poll. Each test starts with initializeWithHash and then sets consent strings, and
 * tearDown cancels the scope and stops the server.
 */
package app.envelope

import app.identity.LiveRampApiFactory
import app.identity.UniversalIdEnvelope
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import app.session2.UserManager
import app.time.TimeProvider
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The identity envelopes of a signed-in (VIP) user: EnvelopeManager asks the envelope service (here a local
 * server, reached through the app's own LiveRampApiFactory client) once consent and the email hash are known,
 * keeps the supported envelopes, refreshes from the last one, and serves none without consent or after a failure.
 */
@RunWith(RobolectricTestRunner::class)
class EnvelopeManagerTest {
    /**
     * For cv "server-down" the reply is HTTP 500. For "refused" it is a body whose only envelope
     * has a null value and an err. Otherwise it is a type 19 envelope wrapping the iv parameter as
     * env(iv), plus a type 3 one. The wrapping shows which value a request was made from: a
     * refresh from "env(email-hash)" yields "env(env(email-hash))".
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                return when (url.queryParameter("cv")) {
                    "server-down" -> MockResponse().setResponseCode(500)
                    "refused" -> MockResponse().setBody("""{"envelopes":[{"type":3,"source":"other","value":null,"err":"consent refused"}]}""")
                    else -> MockResponse().setBody(
                        """{"envelopes":[{"type":19,"source":"envelopeLiveramp","value":"env(${url.queryParameter("iv")})"},""" +
                            """{"type":3,"source":"other","value":"unsupported"}]}""",
                    )
                }
            }
        }
        start()
    }
    /**
     * Path and query are kept while scheme, host and port are swapped. Whatever base URL the
     * LiveRampApiFactory client uses, the request lands on the local server.
     */
    private val toServer = OkHttpClient.Builder().addInterceptor { chain ->
        val url = chain.request().url.newBuilder().scheme("http").host(server.hostName).port(server.port).build()
        chain.proceed(chain.request().newBuilder().url(url).build())
    }.build()
    /**
     * SupervisorJob keeps one failed child from cancelling the manager's other coroutines in this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val reports = mutableListOf<NonFatalReport>()
    /**
     * refreshHash always sets the same fixed hash and clearHash sets null. The flow is how the
     * manager learns of either.
     */
    private val hashSource = object : LiveRampIdSource {
        override val hashFlow = MutableStateFlow<String?>(null)
        override suspend fun refreshHash() { hashFlow.value = "email-hash" }
        override suspend fun clearHash() { hashFlow.value = null }
    }
    /**
     * A dynamic proxy in which observeVip answers a flow of true and every other method answers
     * null.
     */
    private val vipUser = Proxy.newProxyInstance(UserManager::class.java.classLoader, arrayOf(UserManager::class.java)) { _, method, _ ->
        if (method.name == "observeVip") flowOf(true) else null
    } as UserManager
    private val manager = EnvelopeManager(
        EnvelopesRepository(LiveRampApiFactory().createLiveRampApiClient(toServer), Dispatchers.IO),
        scope,
        EnvelopeResultBuilder(TimeProvider.System),
        hashSource,
        vipUser,
        object : NonFatalReportSink {
            // The sink is called from IO threads while the tests copy the list, so both sides hold
            // the same lock.
            override fun report(report: NonFatalReport) { synchronized(reports) { reports += report } }
        },
    )

    @After
    fun tearDown() {
        scope.cancel()
        server.shutdown()
    }

    /**
     * Polls every 20 ms for up to five seconds and returns the last read even if done never held,
     * so the caller's assertion shows the actual value.
     */
    private fun <T> awaitValue(read: () -> T, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 5000
        while (!done(read()) && System.currentTimeMillis() < end) Thread.sleep(20)
        return read()
    }

    /** The VIP user's email hash is fetched first, so that the consent alone starts the request. */
    private fun initializeWithHash() {
        manager.initialize()
        awaitValue({ hashSource.hashFlow.value }) { it != null }
        // A fixed pause after the hash appears, giving the manager time to take it in before
        // setConsentString is called.
        Thread.sleep(200)
    }

    @Test
    fun consentAndEmailHashBringTheEnvelopesWhichRefreshFromTheLastOne() {
        initializeWithHash()
        manager.setConsentString("consent-1")

        // takeRequest blocks for up to five seconds and returns null if nothing arrived, so the !!
        // fails the test when no request was made.
        val retrieve = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/api/identity/v2/envelope", retrieve.requestUrl!!.encodedPath)
        assertEquals("email-hash", retrieve.requestUrl!!.queryParameter("iv"))
        assertEquals("consent-1", retrieve.requestUrl!!.queryParameter("cv"))
        // Only the type 19 envelope is kept; the server's type 3 envelope is dropped.
        assertEquals(listOf(UniversalIdEnvelope(19, "env(email-hash)")), awaitValue({ manager.envelopes }) { it.isNotEmpty() })

        // A new consent refreshes from the envelope held, not from the email hash.
        manager.setConsentString("consent-2")
        val refresh = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/api/identity/v2/envelope/refresh", refresh.requestUrl!!.encodedPath)
        assertEquals("env(email-hash)", refresh.requestUrl!!.queryParameter("iv"))
        // The it parameter carries the type of the envelope being refreshed.
        assertEquals("19", refresh.requestUrl!!.queryParameter("it"))
        assertEquals(listOf(UniversalIdEnvelope(19, "env(env(email-hash))")),
            awaitValue({ manager.envelopes }) { it.firstOrNull()?.value == "env(env(email-hash))" })

        // Consent withdrawn (not every consent given): nothing is served any more.
        manager.setConsentString(null)
        // Checked without waiting, so clearing on a null consent has to be visible as soon as
        // setConsentString returns.
        assertEquals(emptyList<UniversalIdEnvelope>(), manager.envelopes)
    }

    @Test
    fun failedOrUnusableAnswersServeNoEnvelopesAndAreReported() {
        initializeWithHash()
        manager.setConsentString("refused")
        server.takeRequest(5, TimeUnit.SECONDS)!!
        val refused = awaitValue({ synchronized(reports) { reports.toList() } }) { it.isNotEmpty() }
        // The err of an otherwise successful reply is reported as a non-fatal, and no envelope is
        // served.
        assertEquals("Successful request contains error: consent refused", refused.first().message)
        assertEquals(emptyList<UniversalIdEnvelope>(), manager.envelopes)

        manager.setConsentString("server-down")
        server.takeRequest(5, TimeUnit.SECONDS)!!
        // Waits for a second report, the one for the HTTP 500, after the earlier refusal report.
        val failed = awaitValue({ synchronized(reports) { reports.toList() } }) { it.size > 1 }
        // The message is passed as the assertion text, so a failure shows what was actually
        // reported.
        assertTrue(failed.last().message!!, failed.last().message!!.startsWith("Failed request: HTTP 500"))
        assertEquals(emptyList<UniversalIdEnvelope>(), manager.envelopes)
    }

    @Test
    fun anEmptyConsentOrALostEmailHashServesNoEnvelopes() {
        initializeWithHash()
        manager.setConsentString("consent-1")
        server.takeRequest(5, TimeUnit.SECONDS)!!
        awaitValue({ manager.envelopes }) { it.isNotEmpty() }

        manager.setConsentString("")
        // An empty consent string sends no request within a second, yet still clears the envelopes
        // held.
        assertNull(server.takeRequest(1, TimeUnit.SECONDS))
        assertEquals(emptyList<UniversalIdEnvelope>(), manager.envelopes)

        manager.setConsentString("consent-2")
        server.takeRequest(5, TimeUnit.SECONDS)!!
        awaitValue({ manager.envelopes }) { it.isNotEmpty() }
        // The user loses VIP, which clears the email hash.
        runBlocking { hashSource.clearHash() }
        // Clearing the hash flow alone must empty the envelopes, with the consent left unchanged.
        assertEquals(emptyList<UniversalIdEnvelope>(), awaitValue({ manager.envelopes }) { it.isEmpty() })
    }
}
