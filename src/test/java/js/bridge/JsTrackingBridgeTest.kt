/*
 * Feeds tracking events into JsTrackingBridge as the JS core calls it: a name and a payload, each
 * wrapped as JSON. Three outputs are read back. The source tracker records names, PlayerStateHub's
 * events flow receives stream events, and PlayerTrackingHub hands AnalyticsEvents to a recording
 * sink. The scope and every dispatcher are Unconfined, so work launched on them starts at once in
 * the caller, before the next assertion.
 */
package js.bridge

import ads.AdPlayer
import analytics4.PlayerStateHub
import app.coroutines2.AppDispatchers
import app.nonfatal.NonFatalReport
import app.tracking8.PlayerSourceTrackerWrapper
import app.tracking8.PlayerTrackingHub
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.js.tracking.JsTrackingEventName
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.errors2.PlayerErrorReporter
import player.events.AnalyticsEvent
import player.events.TrackingEvent
import player.tracking.AnalyticsSink
import tracking.PlayerSourceTracker

/**
 * The JS player's tracking events, as the JS core hands them to the native side, reach the source
 * tracker, the player's event stream and (through the tracking hub) the analytics sink.
 */
@RunWith(RobolectricTestRunner::class)
class JsTrackingBridgeTest {
    private val dispatchers = object : AppDispatchers {
        override fun mainDispatcher() = Dispatchers.Unconfined
        override fun defaultDispatcher() = Dispatchers.Unconfined
        override fun immediateDispatcher() = Dispatchers.Unconfined
        override fun ioDispatcher() = Dispatchers.Unconfined
    }
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val store = PlayerStateHub()
    private val tracked = mutableListOf<TrackingEvent>()
    private val sourceEvents = mutableListOf<String>()
    /**
     * The ad player proxy returns itself from methods returning AdPlayer, false from boolean
     * methods and null otherwise, so chained and boolean calls on it do not fail; the error
     * reporter drops everything.
     */
    private val hub = PlayerTrackingHub(
        store, scope, dispatchers,
        object : AnalyticsSink { override fun track(event: TrackingEvent) { tracked += event } },
        { _, _ -> }, { it.name },
        Proxy.newProxyInstance(AdPlayer::class.java.classLoader, arrayOf(AdPlayer::class.java)) { proxy, m, _ ->
            if (m.returnType == AdPlayer::class.java) proxy else if (m.returnType == java.lang.Boolean.TYPE) false else null
        } as AdPlayer,
        object : PlayerErrorReporter {
            override fun report(report: NonFatalReport) {}
            override fun reportPlayerError(error: Throwable, message: String?) {}
        },
    )
    private val bridge = JsTrackingBridge(
        scope, store, hub,
        PlayerSourceTrackerWrapper(object : PlayerSourceTracker {
            override fun trackEvent(event: String, payload: String) { sourceEvents += event }
        }),
    )

    /**
     * The name is put in quotes so it is a JSON string, while the payload goes in untouched, so
     * invalid JSON reaches the bridge as it is.
     */
    private fun send(name: String, payload: String) = bridge(JsonObjectWrapper("\"$name\""), JsonObjectWrapper(payload))

    @Test
    fun aJsTrackingEventReachesTheSourceTrackerTheEventStreamAndAnalytics() = runBlocking {
        send(
            "lifecycleCreate",
            """{"content":{"resource":{"id":"ep-1","contentType":"series","title":"Pilot","brandName":"Brand",""" +
                """"duration":1200,"tvShowId":"show-1","infOnlineCode":"agof-1"},""" +
                """"entitlementTokenPayload":{"entitlementPayload":{"entitlementId":"ent-1"}}},""" +
                """"runtime":{"mediaType":"content"},"extra":1}""",
        )
        assertEquals(listOf("lifecycleCreate"), sourceEvents)
        assertEquals(JsTrackingEventName.LIFECYCLE_CREATE, (store.events.first() as PlayerEvent.JsToNativePlayerEvent.TrackingEvent).eventName)
        val created = tracked.single() as AnalyticsEvent.LifecycleCreate
        // Traced for this payload: assetId and seriesId are both ep-1 (not the tvShowId), tvBrand
        // comes from brandName, and length is the duration 1200 as text. agofCode comes from
        // infOnlineCode and entitlementId from the nested entitlement payload.
        assertEquals(
            listOf("ep-1", "ep-1", "Brand", "1200", "agof-1", "ent-1"),
            listOf(created.assetId, created.seriesId, created.tvBrand, created.length, created.agofCode, created.entitlementId),
        )
        // The entitlement id of an earlier payload carries over to events whose payload has none.
        send("contentBegin", """{"content":{"resource":{"id":"ep-1","contentType":"live","brandName":"Brand"}}}""")
        assertEquals("ent-1", (tracked[1] as AnalyticsEvent.ContentBegin).entitlementId)
        // contentType live is what makes isLiveStream true here.
        assertEquals(true, (tracked[1] as AnalyticsEvent.ContentBegin).isLiveStream)
    }

    @Test
    fun positionChangesAndUnreadablePayloadsStayOutOfTheStream() = runBlocking {
        // Five sends give five source-tracker names, with noSuchEvent recorded as unknown, but
        // only three stream events: positionChange and the unparsable pause stay out, while the
        // unknown event and both seeks are emitted.
        send("positionChange", """{"runtime":{"position":5}}""")
        send("pause", "not json")
        send("noSuchEvent", "{}")
        // A seek without its start position is not reported.
        send("positionSeek", """{"runtime":{"position":50}}""")
        send("positionSeek", """{"runtime":{"fromPosition":10,"position":50}}""")
        assertEquals(listOf("positionChange", "pause", "unknown", "positionSeek", "positionSeek"), sourceEvents)
        // Three reads with first return three different events, so each read takes the next
        // pending one; a fourth read finding nothing within 100 ms shows no more were emitted.
        val streamed = listOf(store.events.first(), store.events.first(), store.events.first())
            .map { (it as PlayerEvent.JsToNativePlayerEvent.TrackingEvent).eventName }
        assertEquals(listOf(JsTrackingEventName.UNKNOWN, JsTrackingEventName.POSITION_SEEK, JsTrackingEventName.POSITION_SEEK), streamed)
        assertNull(withTimeoutOrNull(100) { store.events.first() })
        assertEquals(listOf(AnalyticsEvent.PositionSeek(10f, 50f)), tracked)
    }
}
