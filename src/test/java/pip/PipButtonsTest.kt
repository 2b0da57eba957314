/*
 * Checks PipModeButtonMapper on two kinds of input: the offline player's PlaybackState and the
 * lifecycle PlayerState2 with asset and ad state. It also checks PipActionsManager, which turns a
 * broadcast from a window button into a PlaybackAction2 pushed through the command's BraroRa. The
 * click test sends a broadcast through the application context and idles the main looper so the
 * receiver runs before the check.
 */
package pip

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.action.BraroRa
import app.download.DownloadEntry
import app.download.DownloadState
import app.download.DownloadTimestamps
import app.download.PlaybackState
import asset.model.AdState
import asset.model.MediaAsset
import asset.model.PlayerPlaybackState
import asset.model.PlayerState
import asset.model.StreamType
import de.ixviren.domain.asset.MediaAgeRating
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import playback2.PipParams
import playback2.PlaybackAction2
import playback2.PlayerState2
import playback2.PlayerUiEvent
import playback3.PlaybackDurationProvider
import player.pip.PipCommand

/** The picture-in-picture window's buttons: which the player's state offers, and what a click sends. */
@RunWith(RobolectricTestRunner::class)
class PipButtonsTest {

    private val mapper = PipModeButtonMapper()
    /**
     * Every full row puts BACKWARD and FORWARD on either side of a changing center button.
     */
    private val row = { center: PipControlButton -> listOf(PipControlButton.BACKWARD, center, PipControlButton.FORWARD) }

    /**
     * An offline Ready state around a completed DownloadEntry. isPlaying is derived as
     * playWhenReady and not buffering, so the three flags never contradict each other.
     */
    private fun ready(buffering: Boolean, playWhenReady: Boolean) = PlaybackState.Ready(
        item = DownloadEntry(
            "e1", "", "Movie", 60, DownloadState.CompletedState, 0f, DownloadTimestamps(0, 0, 0, null),
            MediaAgeRating("0", 0, MediaAgeRating.RatingSystem.FSK, MediaAgeRating.Type.FSK0, emptyList()),
            false, "", "m1", null, null, DownloadEntry.EntryMetadata.NoEntryMetadata,
        ),
        isBuffering = buffering,
        isPlaying = playWhenReady && !buffering,
        playWhenReady = playWhenReady,
        elapsedTime = MutableStateFlow(Duration.ZERO),
        isMuted = false,
        trackInfo = null,
    )

    /**
     * Only the lifecycle, the asset and the ad state vary; everything else comes from
     * PlayerPlaybackState.default.
     */
    private fun state(lifecycle: PlayerState, ads: AdState, asset: asset.model.PlaybackState) =
        PlayerState2(lifecycle, PlayerPlaybackState.default.copy(asset = asset, ads = ads))

    @Test
    fun offlinePlayerStateGivesTheRow_bufferingBeforePause() {
        // Buffering wins over playWhenReady: buffering while play is requested shows LOADING, not
        // PAUSE.
        assertEquals(row(PipControlButton.LOADING), mapper.mapPlayerState(ready(buffering = true, playWhenReady = true)))
        assertEquals(row(PipControlButton.PAUSE), mapper.mapPlayerState(ready(buffering = false, playWhenReady = true)))
        assertEquals(row(PipControlButton.PLAY), mapper.mapPlayerState(ready(buffering = false, playWhenReady = false)))
        // An idle offline player shows no buttons at all.
        assertEquals(emptyList<PipControlButton>(), mapper.mapPlayerState(PlaybackState.Idle))
    }

    @Test
    fun lifecycleStateGivesButtons_anAdBeforeTheContent() {
        // One VOD asset and one live asset, both at position zero, used as content behind the
        // states below.
        val vod = asset.model.PlaybackState.OnDemand(MediaAsset("a", StreamType.Vod), Duration.ZERO, MutableStateFlow(asset.model.PlaybackPosition.Linear(Duration.ZERO)))
        val live = asset.model.PlaybackState.Live(MediaAsset("l", StreamType.Live), false, Duration.ZERO, MutableStateFlow(asset.model.PlaybackPosition.Live(java.time.Instant.EPOCH, Duration.ZERO, false)))
        // a running ad: only play/pause, no seeking neighbours, whatever the content is
        assertEquals(listOf(PipControlButton.PAUSE), mapper.mapLifecycleState(state(PlayerState.PlayingState, AdState.AdRunning(Duration.ZERO, MutableStateFlow(asset.model.PlaybackPosition.Linear(Duration.ZERO)), MutableStateFlow(asset.model.AdLinks(null, null))), vod)))
        // on demand: the full row
        assertEquals(row(PipControlButton.PAUSE), mapper.mapLifecycleState(state(PlayerState.PlayingState, AdState.AdNotRunning, vod)))
        // A buffering VOD keeps the full row with LOADING in the center.
        assertEquals(row(PipControlButton.LOADING), mapper.mapLifecycleState(state(PlayerState.BufferingState, AdState.AdNotRunning, vod)))
        // live: a loading button while pending, nothing while playing
        assertEquals(listOf(PipControlButton.LOADING), mapper.mapLifecycleState(state(PlayerState.BufferingState, AdState.AdNotRunning, live)))
        assertEquals(emptyList<PipControlButton>(), mapper.mapLifecycleState(state(PlayerState.PlayingState, AdState.AdNotRunning, live)))
        // nothing loaded: no buttons
        assertEquals(emptyList<PipControlButton>(), mapper.mapLifecycleState(state(PlayerState.PlayingState, AdState.AdNotRunning, asset.model.PlaybackState.None)))
    }

    @Test
    fun clickOnTheWindowsPauseButtonSendsPauseToThePlayer_untilTheOverlayHides() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Unconfined starts the manager's coroutines right away on the calling thread, so nothing
        // is left waiting when the test checks.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val sent = mutableListOf<PlaybackAction2>()
        var visible = true
        val command = object : PipCommand {
            override val playbackState: PlaybackState = ready(buffering = false, playWhenReady = true)
            override val isFullscreen = true
            // The getter reads visible on every call, so the manager sees the change made further
            // down.
            override val isOverlayVisible get() = visible
            override val pipParams: PipParams? = null
            override val progressSource: PlaybackDurationProvider get() = error("not read")
            // Each action pushed by the manager is recorded in sent.
            override val braroRa = object : BraroRa<PlaybackAction2> { override fun push(action: PlaybackAction2) { sent += action } }
        }
        val manager = PipActionsManager(context, mapper, scope)
        // With the overlay visible, applying the command lets button broadcasts through to the
        // player.
        manager.applyPipOverlay(command)
        // Broadcasts the action that the pause button of the window sends.
        context.sendBroadcast(Intent("pip.PipControlButton:PAUSE"))
        // The broadcast is delivered on the main looper, and idling it runs the receiver before
        // the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        // The pause button arrives at the player as PlayerUiEvent.Pause.
        assertEquals(listOf<PlaybackAction2>(PlayerUiEvent.Pause), sent)

        visible = false
        // Applying the command again with the overlay hidden stops the forwarding, so the same
        // broadcast adds nothing.
        manager.applyPipOverlay(command)
        context.sendBroadcast(Intent("pip.PipControlButton:PAUSE"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, sent.size)
        // Cancels whatever the manager started in scope, so nothing outlives the test.
        scope.cancel()
    }
}
