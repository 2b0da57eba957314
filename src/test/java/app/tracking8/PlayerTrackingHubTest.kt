/*
 * Builds a PlayerTrackingHub with recording fakes and feeds it source events, player events, UI
 * actions and UI states, checking what reaches the analytics sink, the resume-position updater and
 * the state hub's interaction flow. All dispatchers are Unconfined, so each dispatch finishes
 * before the next assertion. Timings are driven by Robolectric's shadow system clock, which lets a
 * test set exact elapsed milliseconds between steps.
 */
package app.tracking8

import ads.AdPlayer
import analytics4.PlayerStateHub
import androidx.media3.common.Player
import app.coroutines2.AppDispatchers
import app.nonfatal.NonFatalReport
import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerInteraction
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiState
import de.ixviren.player.core.models.Title
import de.ixviren.player.core.models.TitlesData
import de.ixviren.player.core.models.UiData
import de.ixviren.player.core.models.js.JsMediaType
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import player.errors2.PlayerErrorReporter
import player.events.AnalyticsEvent
import player.events.PlayerEvent2
import player.events.TrackingEvent
import player.tracking.AnalyticsSink
import java.time.Duration

/**
 * The legacy player's tracking hub: each source event, player event, UI action and UI state reaches
 * the fixed set of listeners, which track analytics, save resume positions and send the screen view.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerTrackingHubTest {
    /**
     * Every event the hub passes to the analytics sink, in order.
     */
    private val tracked = mutableListOf<TrackingEvent>()
    /**
     * Counts sink resets; the player's Destroy event causes one.
     */
    private var resets = 0
    /**
     * Resume positions as (video id, whole seconds) pairs.
     */
    private val saved = mutableListOf<Pair<String, Int>>()
    private val store = PlayerStateHub()
    private val dispatchers = object : AppDispatchers {
        override fun mainDispatcher() = Dispatchers.Unconfined
        override fun defaultDispatcher() = Dispatchers.Unconfined
        override fun immediateDispatcher() = Dispatchers.Unconfined
        override fun ioDispatcher() = Dispatchers.Unconfined
    }
    /**
     * A dynamic proxy for AdPlayer: methods returning AdPlayer return the proxy itself so chained
     * calls keep working, primitive booleans return false because null cannot be unboxed to
     * boolean, and every other method returns null.
     */
    private val adPlayer = Proxy.newProxyInstance(AdPlayer::class.java.classLoader, arrayOf(AdPlayer::class.java)) { proxy, method, _ ->
        when (method.returnType) {
            AdPlayer::class.java -> proxy
            java.lang.Boolean.TYPE -> false
            else -> null
        }
    } as AdPlayer
    /**
     * A Player proxy answering every call with null; the tests only pass it as the player argument
     * of eventProcessor.handle.
     */
    private val player = Proxy.newProxyInstance(Player::class.java.classLoader, arrayOf(Player::class.java)) { _, _, _ -> null } as Player

    /**
     * The content type mapper lowercases the ContentType name, and resume positions go straight
     * into saved.
     */
    private val hub = PlayerTrackingHub(
        store = store,
        scope = CoroutineScope(Dispatchers.Unconfined),
        dispatchers = dispatchers,
        tracker = object : AnalyticsSink {
            override fun track(event: TrackingEvent) { tracked += event }
            override fun reset() { resets++ }
        },
        resumePositionUpdater = { id, position -> saved += id to position },
        contentTypeMapper = { it.name.lowercase() },
        omKitInteractor = adPlayer,
        errorReporter = object : PlayerErrorReporter {
            override fun report(report: NonFatalReport) {}
            override fun reportPlayerError(error: Throwable, message: String?) {}
        },
    )

    /**
     * A create event whose completeness hangs on agofCode: with null it is tracked but yields no
     * screen view.
     */
    private fun create(agofCode: String?) = PlayerEvent2.LifecycleCreateEvent(
        isTrailer = false, isLiveStream = false, clipId = "clip-1", assetId = "series-1", formatName = "Format",
        videoName = "Episode", length = "1200", tvBrand = "Brand", proMamsContentId = null, agofCode = agofCode,
        mediaType = JsMediaType.CONTENT, isOnDemandChannel = false, entitlementId = "ent", tvShowId = "show-1",
    )

    private fun pause(type: ContentType, position: Float, mediaType: JsMediaType = JsMediaType.CONTENT) =
        PlayerEvent2.PauseEvent(type, "video-1", position, mediaType)

    @Test
    fun sourceEventsAreTrackedAndTheScreenViewIsSentOnceForACompleteCreateEvent() = runBlocking {
        hub.dispatchSourceTrackingEvent(create(agofCode = null))
        // An incomplete create event is tracked but sends no screen view, and does not use it up.
        assertNull(withTimeoutOrNull(100) { store.interactions.first() })
        // Two complete create events in a row produce a single TrackScreenViewedEvent, built from
        // clip id, agof code, video name, show id and format name.
        hub.dispatchSourceTrackingEvent(create(agofCode = "agof"))
        hub.dispatchSourceTrackingEvent(create(agofCode = "agof"))
        assertEquals(
            PlayerInteraction.TrackScreenViewedEvent("clip-1", "agof", "Episode", "show-1", "Format"),
            store.interactions.first(),
        )
        // Waiting up to 100 ms for another interaction times out with null, showing the second
        // create was not turned into a second screen view.
        assertNull(withTimeoutOrNull(100) { store.interactions.first() })

        // The first tracked event is still the incomplete create, mapped with assetId from clipId,
        // seriesId from assetId, sourceType from formatName and title from videoName.
        val created = tracked.first() as AnalyticsEvent.LifecycleCreate
        assertEquals(listOf("clip-1", "series-1", "Format", "Episode"), listOf(created.assetId, created.seriesId, created.sourceType, created.title))
        assertTrue(created.isContent)

        tracked.clear()
        // An error event with null type and null message.
        hub.dispatchSourceTrackingEvent(PlayerEvent2.ErrorEvent(null, null, "a", "movie", "T", 10, true, null))
        hub.eventProcessor.handle(player, PlayerEvent.BeldaToPlayerEvent.PositionUpdate.Content(12.5f))
        // Destroy shows up as one sink reset.
        hub.eventProcessor.handle(player, PlayerEvent.JsToNativePlayerEvent.Destroy)
        val error = tracked[0] as AnalyticsEvent.Error
        // A JS error without type or message gets the unknown code and the support text.
        assertEquals("NNP_UNKNOWN_ERROR", error.errorCode)
        assertTrue(error.errorMessage.contains("Kundenservice"))
        assertEquals(AnalyticsEvent.Position(12.5f), tracked[1])
        assertEquals(1, resets)
    }

    @Test
    fun resumePositionIsSavedOnlyForVodContentThatHasBegun() {
        // A pause before any ContentBeginEvent saves nothing.
        hub.dispatchSourceTrackingEvent(pause(ContentType.Movie, 5f))
        assertEquals(emptyList<Pair<String, Int>>(), saved)

        hub.dispatchSourceTrackingEvent(PlayerEvent2.ContentBeginEvent(false, false, "video-1", "T", null, 100, null, null, null))
        // 12.9 s is saved as 12, so the position is truncated, not rounded; the live pause and the
        // ad pause after it are skipped.
        hub.dispatchSourceTrackingEvent(pause(ContentType.Movie, 12.9f))
        hub.dispatchSourceTrackingEvent(pause(ContentType.Live, 30f))
        hub.dispatchSourceTrackingEvent(pause(ContentType.Movie, 40f, JsMediaType.AD))
        // Completing the content saves its final position, 99.
        hub.dispatchSourceTrackingEvent(PlayerEvent2.ContentCompleteEvent(ContentType.Movie, "video-1", 99f, JsMediaType.CONTENT))
        // After the content completed, nothing is stored until the next content begins.
        hub.dispatchSourceTrackingEvent(pause(ContentType.Movie, 100f))
        assertEquals(listOf("video-1" to 12, "video-1" to 99), saved)
    }

    @Test
    fun loadingAndPlayPauseAreMeasuredUnlessInterrupted() = runBlocking {
        val uiData = UiData(TitlesData.CommonTitle(Title.TextTitle("T")), positionInSeconds = 0f, durationInSeconds = 10f, remainingTime = "")

        // Starts the load-sources measurement; the clock then moves 300 ms before playback becomes
        // ready, which ends it with complete_interaction_ms of 300.
        hub.dispatchSourceTrackingEvent(TrackingEvent.TRACKING_EVENT_LOAD_SOURCES_INIT)
        ShadowSystemClock.advanceBy(Duration.ofMillis(300))
        hub.eventProcessor.handle(player, PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsReady)
        val loading = tracked.single() as AnalyticsEvent.Measurement
        assertEquals("nnp_load_sources_measurement", loading.name)
        assertEquals(300L, loading.timings["complete_interaction_ms"])
        assertEquals(mapOf("asset_type" to "unknown"), loading.tags)

        // An error while loading drops the measurement.
        tracked.clear()
        hub.dispatchSourceTrackingEvent(TrackingEvent.TRACKING_EVENT_LOAD_SOURCES_INIT)
        // An init error between start and ready is tracked as an error with the unknown code, and
        // the later ready event closes no measurement.
        hub.dispatchUiState(PlayerUiState.PlaybackError.InitError(de.ixviren.player.core.models.InitErrorType.UnknownError))
        hub.eventProcessor.handle(player, PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsReady)
        assertEquals(listOf("NNP_UNKNOWN_ERROR"), tracked.map { (it as AnalyticsEvent.Error).errorCode })

        // A play/pause toggle is timed from the user's input to the paused screen state.
        tracked.clear()
        // The play/pause measurement starts at the user's toggle and each checkpoint records the
        // time since the previous step: 20 ms to the JS pause request, 30 ms to the player's
        // paused state, 40 ms to the Paused UI state, 90 ms in all.
        hub.uiActionProcessor.handle(PlayerUiAction.UserInteraction.TogglePlayPause)
        ShadowSystemClock.advanceBy(Duration.ofMillis(20))
        hub.eventProcessor.handle(player, PlayerEvent.JsToNativePlayerEvent.PausePlayback(null))
        ShadowSystemClock.advanceBy(Duration.ofMillis(30))
        hub.eventProcessor.handle(player, PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsPaused)
        ShadowSystemClock.advanceBy(Duration.ofMillis(40))
        hub.dispatchUiState(PlayerUiState.PlaybackControls.Paused(uiData))
        val playPause = tracked.single() as AnalyticsEvent.Measurement
        assertEquals("nnp_play_pause_measurement", playPause.name)
        assertEquals(
            mapOf("complete_interaction_ms" to 90L, "cp1_js_request_play_pause_ms" to 20L, "cp2_exoplayer_play_pause_ms" to 30L, "cp3_js_uistate_update_ms" to 40L),
            playPause.timings,
        )
        // The same paused state again is no new interaction.
        hub.dispatchUiState(PlayerUiState.PlaybackControls.Paused(uiData))
        // Still one event: the repeated Paused state closed no second measurement.
        assertEquals(1, tracked.size)
    }
}
