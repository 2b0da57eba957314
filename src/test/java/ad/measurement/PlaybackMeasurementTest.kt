/*
 * Tests four measurement pieces: start-up timing, media event tracking, the tracker dispatcher and
 * the ad session id tracker. Events go to a recording EventTracker, and time comes from a clock
 * whose value each test sets by assigning now. Two tests run several phases in a row on one
 * object, so each phase depends on the state left by the one before it.
 */
package ad.measurement

import ads3.SessionIdTracker
import app.analytics.AnalyticsEvent
import app.time.TimeProvider
import asset.model.MediaAsset
import asset.model.PlaybackPosition
import asset.model.PlaybackState
import asset.model.PlayerPlaybackState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import asset.model.PlaybackProperties
import asset.model.PlaybackRequest
import asset.model.PlayerAction
import asset.model.StreamType
import media.playback.payload.AdEvent
import media.playback.payload.MediaEventPayload
import media.playback.payload.PlayerEvent2
import media.playback.payload.PlayerInfoPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import tracking.EventTracker

/** The player's measurement delegates: start-up timing metrics, the dispatcher, the ad session id. */
class PlaybackMeasurementTest {
    private val tracked = mutableListOf<AnalyticsEvent>()
    private val tracker = object : EventTracker {
        override fun track(event: AnalyticsEvent) {
            tracked += event
        }
    }
    /**
     * Milliseconds; the clock starts at 5000, and the tests move it forward.
     */
    private var now = 5_000L
    private val clock = object : TimeProvider {
        override fun now(): Long = now
    }
    private val payload = MediaEventPayload(null, null, PlayerInfoPayload())
    private val request = PlaybackRequest(MediaAsset("a-1", StreamType.Vod), PlaybackProperties(emptyMap()), null)

    /**
     * Each tracked event must carry exactly one metric item (single() fails otherwise), which is
     * read as a key to value pair.
     */
    @Suppress("UNCHECKED_CAST")
    private fun metricValues() = tracked.map { event ->
        (event.properties["metricItems"] as List<Map<String, Any?>>).single().let { it["key"] to it["value"] }
    }

    @Test
    fun startUpTimeIsReportedOnceFromTheLatestStartRequest() {
        // Start at 5000 and begin at 6200 give 1200, reported as the string "1200". The second
        // begin at 7000 adds nothing, so the metric is sent once.
        val timing = PlaybackTimingTracker(tracker, PerformanceMetricMapper(), clock)
        timing.onAction(PlayerAction.StartPlayback(request))
        now = 6_200L
        timing.onContentEvent(PlayerEvent2.CONTENT_BEGIN, payload)
        now = 7_000L
        timing.onContentEvent(PlayerEvent2.CONTENT_BEGIN, payload)
        assertEquals(listOf(PerformanceMetric.StartPlaybackToContentBegin(1200).name.value to "1200"), metricValues())

        // An ad error clears the clock: the next begin reports nothing.
        tracked.clear()
        // A PreparePlayback followed by an ad error means the following ad begin is expected to
        // report no metric.
        timing.onAction(PlayerAction.PreparePlayback(request))
        timing.onPlayerEvent(AdEvent.AD_ERROR, payload)
        timing.onPlayerEvent(AdEvent.AD_BEGIN, payload)
        assertEquals(emptyList<Any>(), metricValues())

        // A play long after the start request no longer counts towards start-up timing.
        timing.onAction(PlayerAction.StartPlayback(request))
        // A new StartPlayback at 7000 and a Play at 12000: after this 5000 ms gap, the ad begin is
        // expected to report nothing.
        now += 5_000L
        timing.onAction(PlayerAction.Play)
        timing.onPlayerEvent(AdEvent.AD_BEGIN, payload)
        assertEquals(emptyList<Any>(), metricValues())
    }

    @Test
    fun mediaEventsCarryTheMetadataOfTheCurrentPlayback() {
        // The fake builder returns only the initial position and the title, so the assertion shows
        // which metadata the tracker handed on.
        val key = PlaybackProperties.PlaybackProperty.INITIAL_POSITION
        val title = PlaybackProperties.PlaybackProperty.TITLE
        fun properties(metadata: PlaybackProperties) =
            ReadOnlyProperties(mutableMapOf("initial" to metadata.getProperty(key), "title" to metadata.getProperty(title)))
        val media = PlayerMediaEventTracker(tracker, object : EventPropertiesBuilder {
            override fun buildEventProperties(event: AdEvent, payload: MediaEventPayload, assetMetadata: PlaybackProperties) = properties(assetMetadata)
            override fun buildProperties(payload: MediaEventPayload, assetMetadata: PlaybackProperties) = properties(assetMetadata)
        })
        // Nothing is sent before a playback has given its metadata.
        media.onPlayerEvent(AdEvent.AD_BEGIN, payload)
        // An ad begin before any StartPlayback is expected to track nothing.
        assertEquals(emptyList<Any>(), tracked)

        // Title "Movie" with initial position 42; the ad begin below is expected to carry both.
        media.onAction(PlayerAction.StartPlayback(request.copy(assetMetadata = PlaybackProperties(mapOf("title" to "Movie")), initialPosition = 42L)))
        media.onPlayerEvent(AdEvent.AD_BEGIN, payload)
        // New metadata keeps the start request's initial position.
        media.onAction(PlayerAction.UpdateMetadata(PlaybackProperties(mapOf("title" to "Movie 2"))))
        // After UpdateMetadata with only a new title, the content begin still carries 42 alongside
        // "Movie 2".
        media.onContentEvent(PlayerEvent2.CONTENT_BEGIN, payload)
        assertEquals(
            listOf(
                "Ad Begin" to mapOf("initial" to 42L, "title" to "Movie"),
                "Content Begin" to mapOf("initial" to 42L, "title" to "Movie 2"),
            ),
            tracked.map { it.name to it.properties },
        )
    }

    @Test
    fun aFailingDelegateDoesNotStopTheOthers() {
        val received = mutableListOf<String>()
        fun delegate(name: String, fails: Boolean) = object : PlayerTrackerDelegate {
            override fun onPlayerEvent(event: AdEvent, payload: MediaEventPayload) {
                if (fails) error("broken") else received += "$name:$event"
            }
            override fun onContentEvent(event: PlayerEvent2, payload: MediaEventPayload) = Unit
        }
        // linkedSetOf keeps insertion order, so the failing delegate "a" runs first and "b" must
        // still receive the event.
        TrackerDispatcher(linkedSetOf(delegate("a", true), delegate("b", false)))
            .sendPlaybackEvent(AdEvent.AD_LOADED, payload)
        assertEquals(listOf("b:AD_LOADED"), received)
    }

    @Test
    fun aNewSourceStartsANewAdSession() {
        // Each play builds an on-demand state for the asset; the session id is compared before and
        // after.
        val sessions = SessionIdTracker()
        fun play(assetId: String) = sessions.onViewState(
            PlayerPlaybackState.default.copy(
                asset = PlaybackState.OnDemand(MediaAsset(assetId, StreamType.Vod), 1.minutes, MutableStateFlow(PlaybackPosition.Linear(0.seconds)))
            )
        )
        play("a-1")
        val first = sessions.get()
        play("a-1")
        assertEquals(first, sessions.get())
        play("a-2")
        val second = sessions.get()
        assertNotEquals(first, second)
        // With no source in between, even the same source starts a new session.
        sessions.onViewState(PlayerPlaybackState.default)
        // A state with no asset is expected to keep the current id.
        assertEquals(second, sessions.get())
        play("a-2")
        // The same asset after a state with no source is expected to get a new id.
        assertNotEquals(second, sessions.get())
    }
}
