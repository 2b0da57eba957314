/*
 * Checks the tracking client's queue, which holds calls until its script engine is running and
 * consent is given. A fake bridge factory hands the client a recording engine API, or fails on its
 * first start. An unconfined dispatcher runs the client's work inline, so each assertion sees
 * finished work, and errors reach the test through the onError callback. Consent is set through
 * the deprecated setConsent, which is what starts the engine in these tests.
 */
package de.jalrovik.easytracking.client

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.easytracker.EasyTrackerPurposes
import app.easytracker.TcStringProvider
import app.easytracker.TrackerException
import app.easytracker2.ContextProvider
import app.easytracker2.EasyTracker
import app.easytracker2.EasyTrackerFactory
import de.jalrovik.easytracking.js.JsApi
import de.jalrovik.easytracking.js.JsBridgeWrapper
import de.jalrovik.easytracking.js.JsBridgeWrapperFactory
import de.jalrovik.easytracking.js.JsToNativeApi
import de.renmezo.oasisjsbridge.JsBridge
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tracking client keeps events while its engine is not ready and replays them once it is. */
@RunWith(RobolectricTestRunner::class)
class EasyTrackerClientImplTest {
    /**
     * Filled by the client's onError callback configured in client().
     */
    private val errors = mutableListOf<TrackerException>()

    /** The engine's side, as the bridge would hand it over: records what the client calls. */
    private class RecordingJsApi : JsApi {
        // Records each engine call as text in call order. Payloads are added through their string
        // form, so the expected values are JSON text.
        val calls = mutableListOf<String>()

        override fun enableWithVendorList(
            vendors: JsonObjectWrapper,
            advertisingTracking: Any?,
            tcfString: String?,
            purposesConsent: JsonObjectWrapper,
        ) {
            calls += "consent"
        }

        override fun setContext(context: JsonObjectWrapper) {
            calls += "context"
        }

        override fun trackEvent(name: String, payload: JsonObjectWrapper) {
            calls += "event $name $payload"
        }

        override fun trackMedia(name: String, payload: JsonObjectWrapper) {
            calls += "media $name $payload"
        }

        override fun trackPage(payload: JsonObjectWrapper) {
            calls += "page $payload"
        }
    }

    /**
     * Every bridge this factory makes starts at once and returns the given API.
     */
    private fun readyBridge(api: JsApi) = JsBridgeWrapperFactory {
        object : JsBridgeWrapper {
            override fun registerErrorListener(listener: JsBridge.ErrorListener) {}

            override suspend fun initialize(nativeApi: JsToNativeApi): JsApi = api

            override fun release() {}
        }
    }

    /** The first bridge fails to start and records its release; later ones start with [api]. */
    private fun failingOnceBridge(api: JsApi, released: MutableList<Int>): JsBridgeWrapperFactory {
        // Captured by the factory lambda, so each bridge gets its own number, counting from 1.
        var created = 0
        return JsBridgeWrapperFactory {
            val number = ++created
            object : JsBridgeWrapper {
                override fun registerErrorListener(listener: JsBridge.ErrorListener) {}

                override suspend fun initialize(nativeApi: JsToNativeApi): JsApi =
                    if (number == 1) throw IllegalStateException("no engine") else api

                override fun release() {
                    released += number
                }
            }
        }
    }

    /**
     * The context provider adds nothing and the TCF string is null. Tests control only the queue
     * size and the bridge factory.
     */
    private fun client(queueSize: Int, bridge: JsBridgeWrapperFactory): EasyTracker =
        EasyTrackerFactory(ApplicationProvider.getApplicationContext<Application>()).createClientWith(
            scope = {
                url = "http://localhost/easytracker/"
                this.queueSize = queueSize
                contextProvider = object : ContextProvider {
                    override suspend fun collectContext(): Map<String, Any> = emptyMap()
                }
                coroutineDispatcherProvider = { Dispatchers.Unconfined }
                onError = { errors += it }
            },
            jsBridgeWrapperFactory = bridge,
            tcfStringProvider = object : TcStringProvider {
                override fun get(): String? = null
            },
        )

    @Test
    fun aFullQueueDropsTheNewestEventAndReportsIt() {
        val client = client(queueSize = 1, bridge = readyBridge(RecordingJsApi()))

        // No consent is given, so the engine never starts and both events wait in the queue. With
        // room for one, "second" is refused.
        client.trackEvent("first", emptyMap())
        client.trackEvent("second", emptyMap())

        val state = client.getState()
        assertEquals(1, state.queueSize)
        assertTrue(state.isQueueFull)
        // Exactly one error is reported, and it is the queue-full one for the dropped event.
        assertTrue(errors.single() is TrackerException.QueueFullException)
    }

    @Test
    fun queuedEventsFollowTheContextAndConsentOnceTheEngineIsReady() {
        val api = RecordingJsApi()
        val client = client(queueSize = 10, bridge = readyBridge(api))

        // A page view and an event are queued before consent is given.
        client.trackScreen("Home", emptyMap())
        client.trackEvent("Click", mapOf("id" to "7"))
        @Suppress("DEPRECATION")
        client.setConsent(emptyList(), EasyTrackerPurposes(emptyList(), emptyList()))

        // Once consent starts the engine, the context and consent calls come first, and then the
        // queued items in the order they were tracked.
        assertEquals(
            listOf("context", "consent", "page {\"screenName\":\"Home\"}", "event Click {\"id\":\"7\"}"),
            api.calls,
        )
        // Both queued items count as flushed, and none remain.
        assertEquals(2, client.getState().queueFlushedItemCount)
        assertEquals(0, client.getState().queueSize)
    }

    @Test
    fun aFailedStartReleasesItsBridgeAndALaterConsentStartsANewOne() {
        val api = RecordingJsApi()
        val released = mutableListOf<Int>()
        val client = client(queueSize = 10, bridge = failingOnceBridge(api, released)) as EasyTrackerClientImpl

        // The first start uses bridge 1, which throws, and the client must release that bridge.
        runBlocking { client.initializeWithoutConsent() }
        @Suppress("DEPRECATION")
        client.setConsent(emptyList(), EasyTrackerPurposes(emptyList(), emptyList()))

        // Only bridge 1 was released, and the API calls come from bridge 2, created when consent
        // was set.
        assertEquals(listOf(1), released)
        assertEquals(listOf("context", "consent"), api.calls)
    }
}
