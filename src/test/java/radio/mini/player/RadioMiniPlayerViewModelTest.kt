/*
 * Drives the mini player view model through a fake RadioPlayer whose state flow the test sets
 * directly, then reads the first non-null UI state and invokes its callbacks. The fake player
 * records each play, stop and destroy call as a string in calls, and the fake tracker collects
 * every event in tracked. Assertions can therefore check the exact side effects and their order.
 * The shared scope is cancelled after each test.
 */
package radio.mini.player

import app.analytics.AnalyticsEvent
import app.radio.PlaybackState
import app.radio.RadioPlaybackContent
import app.radio.RadioPlayer
import app.radio.RadioPlayerError
import app.radio.RadioPlayerErrorType
import de.ixviren.mobile.radio.mini.player.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import text.UiText
import tracking.EventTracker

class RadioMiniPlayerViewModelTest {

    private val content = RadioPlaybackContent(id = "r1", name = "Radio One", iconUrl = null, url = "https://radio/one")
    private val playerState = MutableStateFlow<PlaybackState>(PlaybackState.Idle)
    private val calls = mutableListOf<String>()
    private val tracked = mutableListOf<AnalyticsEvent>()
    /**
     * Unconfined runs launched work on the calling thread until it first suspends, so no test
     * dispatcher has to be advanced.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    /**
     * Because state is the shared MutableStateFlow, assigning playerState.value is how a test
     * makes the player report a new PlaybackState.
     */
    private val player = object : RadioPlayer {
        override val state: StateFlow<PlaybackState> = playerState
        override fun play(radioPlaybackContent: RadioPlaybackContent) { calls += "play:${radioPlaybackContent.id}" }
        override fun stop() { calls += "stop" }
        override fun destroy() { calls += "destroy" }
    }

    private val viewModel = RadioMiniPlayerViewModel(
        scope,
        player,
        object : EventTracker {
            override fun track(event: AnalyticsEvent) { tracked += event }
        }
    )

    @After
    fun tearDown() = scope.cancel()

    /**
     * first suspends while the state is null, and the two-second timeout turns a hang into a
     * failure; the !! cannot fail because first only returns a value that passed the filter.
     */
    private fun nextState(): RadioMiniPlayerUiState = runBlocking {
        withTimeout(2_000) { viewModel.state.first { it != null }!! }
    }

    @Test
    fun playingRadioShowsStopButtonAndCloseEndsThePlayer() {
        playerState.value = PlaybackState.Playing(content, timeStamp = 1_000L)

        val state = nextState() as RadioMiniPlayerUiState.Content
        assertEquals(RadioMiniPlayerUiState.PlayerState.PLAYING, state.playerState)
        assertEquals(UiText.fromString("Radio One"), state.title)

        // While playing, play/pause is expected to call stop and close to call destroy; calls must
        // hold exactly these two, so neither click may also call play.
        state.onPlayPauseClicked()
        state.onCloseClicked()
        assertEquals(listOf("stop", "destroy"), calls)
    }

    @Test
    fun networkErrorShowsNetworkMessageTracksOnceAndRetryReplays() {
        val error = RadioPlayerError("offline", null, RadioPlayerErrorType.NETWORK_CONNECTION_ERROR, "E_NET")
        // The NETWORK_CONNECTION_ERROR type is what the assertion below expects to select the
        // network message resource.
        playerState.value = PlaybackState.PlaybackError(error, content)

        val state = nextState() as RadioMiniPlayerUiState.Error
        assertEquals(UiText.fromResource(R.string.radio_player_network_error_message), state.errorMessage)
        // Exactly one event is expected for the error, with its errorCluster property set to home.
        assertEquals(1, tracked.size)
        assertEquals("home", tracked.single().properties["errorCluster"])

        // Retry is expected to replay the content carried by the error state, recorded as play:r1.
        state.onRetryClicked()
        assertEquals(listOf("play:r1"), calls)
    }
}
