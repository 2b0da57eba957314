/*
 * Builds PlayerStateMachine with the app's full list of reducers and a real PlayerTrackingHub, all
 * on unconfined dispatchers, so each call has finished its work when it returns. Collaborators the
 * tests do not inspect are no-op objects or reflection proxies, and the analytics sink collects
 * what the hub tracks. The tests check that every event has exactly one reducer, and how repeated
 * JS and UI states are versioned and tracked. They also check that the handlers pass only their
 * own events to the machine while driving the media3 Player and the JS side.
 */
package player.state

import ads.AdPlayer
import analytics4.PlayerStateHub
import androidx.media3.common.Player
import app.coroutines2.AppDispatchers
import app.nonfatal.NonFatalReport
import app.player.events.PlaybackEventHandler
import app.player.handlers.DeviceVolumeHandler
import app.player.handlers.StateChangeEventHandler
import app.player.handlers.TimeLimitationScreenHandler
import app.player.reducers.AppLifecycleReducer
import app.player.reducers.FullscreenReducer
import app.player.reducers.LiveStreamTerminationReducer
import app.player.reducers.PictureInPictureReducer
import app.player.reducers.PlaybackStateReducer
import app.player.reducers.PlaylistReducer
import app.player.reducers.TimeLimitationReducer
import app.player.reducers.VolumeReducer
import app.tracking8.PlayerTrackingHub
import de.ixviren.player.core.js.NativeStateEventEmitter
import de.ixviren.player.core.models.InitErrorType
import de.ixviren.player.core.models.JsUiState
import de.ixviren.player.core.models.NativeStateEvent
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerInteraction
import de.ixviren.player.core.models.PlayerUiState
import de.ixviren.player.core.models.js.ActionType
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.errors2.PlayerErrorReporter
import player.events.AnalyticsEvent
import player.events.TrackingEvent
import player.tracking.AnalyticsSink

/**
 * The legacy player's state machine with the app's reducers and its tracking hub, and the handlers
 * that feed it.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerStateMachineTest {
    /**
     * Every dispatcher is Unconfined, so work dispatched by the code under test runs on the
     * calling thread, and the assertions right after a call already see its effect.
     */
    private val dispatchers = object : AppDispatchers {
        override fun mainDispatcher() = Dispatchers.Unconfined
        override fun defaultDispatcher() = Dispatchers.Unconfined
        override fun immediateDispatcher() = Dispatchers.Unconfined
        override fun ioDispatcher() = Dispatchers.Unconfined
    }
    /**
     * Receives every TrackingEvent the hub sends to its analytics sink, in order.
     */
    private val tracked = mutableListOf<TrackingEvent>()
    /**
     * The same unconfined scope serves the hub and every machine built below.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * The two lambdas either do nothing or map a value to its name. The AdPlayer proxy answers a
     * call with itself when the call returns AdPlayer, with false for a primitive boolean, and
     * with null otherwise. The error reporter drops everything. As a result, only the analytics
     * sink has an effect the tests observe.
     */
    private val hub = PlayerTrackingHub(
        PlayerStateHub(), scope, dispatchers,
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
    /**
     * One instance of each reducer, since an event taken by two reducers makes the machine throw.
     */
    private val reducers = listOf(
        AppLifecycleReducer(), FullscreenReducer(), LiveStreamTerminationReducer(), PictureInPictureReducer(),
        PlaybackStateReducer(), PlaylistReducer(dispatchers), TimeLimitationReducer(), VolumeReducer(),
    )

    /**
     * The transform passes UI states through unchanged by default, and the initial UI state is
     * always InitialLoading.
     */
    private fun machine(
        eventReducers: List<reducer.PlayerEventReducer> = reducers,
        transform: suspend (PlayerUiState) -> PlayerUiState? = { it },
    ) = PlayerStateMachine(scope, transform, { _, _ -> PlayerUiState.InitialLoading }, hub, eventReducers)

    @Test
    fun eachEventIsReducedByExactlyOneReducer() = runBlocking {
        val machine = machine()
        // Each of these two events is taken by exactly one reducer, and each sets its own flag in
        // the native state.
        machine.handleEvent(PlayerEvent.NativeToNativePlayerEvent.TimeLimitationScreenShown)
        machine.handleEvent(PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsReady)
        assertTrue(machine.getNativePlayerState().value.isTimeLimitShown)
        assertTrue(machine.getNativePlayerState().value.isReadyForPlayback)

        // An event no reducer takes, or one that two reducers take, fails and leaves the state as it is.
        val before = machine.getNativePlayerState().value
        // Destroy is taken by no reducer in the list. The second machine gets an extra
        // TimeLimitationReducer, so its event has two takers.
        for ((m, event) in listOf(
            machine to PlayerEvent.JsToNativePlayerEvent.Destroy,
            machine(reducers + TimeLimitationReducer()) to PlayerEvent.NativeToNativePlayerEvent.TimeLimitationScreenShown,
        )) {
            try {
                m.handleEvent(event)
                // Reached only when handleEvent returns normally. fail throws an AssertionError,
                // which the IllegalStateException catch does not catch.
                fail("$event was reduced")
            } catch (expected: IllegalStateException) {
            }
        }
        // The first machine's state still equals the snapshot taken before the failing calls.
        assertEquals(before, machine.getNativePlayerState().value)
    }

    @Test
    fun aRepeatedInvalidPinStateIsANewStateAndEachDistinctUiStateIsTrackedOnce() = runBlocking {
        // The transform maps InitialLoading to null and passes every other state through.
        val machine = machine(transform = { state -> state.takeUnless { it == PlayerUiState.InitialLoading } })
        val invalidPin = JsUiState(requiredAction = ActionType.FSK_PIN_ENTRY_INVALID_CREDENTIALS)
        // The same invalid-PIN state sent twice raises the version to 1, so the repeat counts as a
        // new state.
        machine.updateJsUiState(invalidPin)
        machine.updateJsUiState(invalidPin)
        assertEquals(1, machine.getJsUiState().value.version)
        // A plain JsUiState sent twice leaves the version at 0.
        machine.updateJsUiState(JsUiState())
        machine.updateJsUiState(JsUiState())
        assertEquals(0, machine.getJsUiState().value.version)

        val error = PlayerUiState.PlaybackError.InitError(InitErrorType.MetadataFetchError)
        // Setting the same error twice keeps it as the state, and the hub tracks it only once.
        machine.setPlayerUiState(error)
        machine.setPlayerUiState(error)
        assertEquals(error, machine.state.value)
        // The cast fails the test if the hub tracks anything other than an AnalyticsEvent.Error.
        assertEquals(listOf("NNP_METADATA_FETCH_FAILED"), tracked.map { (it as AnalyticsEvent.Error).errorCode })
    }

    @Test
    fun handlersForwardOnlyTheirEventsToTheStateMachine() = runBlocking {
        val machine = machine()
        // Neither handler passes PlaybackStateIsReady on, so the ready flag stays false.
        StateChangeEventHandler(machine).handle(PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsReady)
        TimeLimitationScreenHandler(machine).handle(PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsReady)
        assertFalse(machine.getNativePlayerState().value.isReadyForPlayback)
        // TimeLimitationScreenShown is an event this handler does forward.
        TimeLimitationScreenHandler(machine).handle(PlayerEvent.NativeToNativePlayerEvent.TimeLimitationScreenShown)
        assertTrue(machine.getNativePlayerState().value.isTimeLimitShown)

        // Any device volume above zero unmutes the player at full volume; zero mutes it.
        val forwarded = mutableListOf<NativeStateEvent>()
        val volumes = mutableListOf<Float>()
        val emitter = object : NativeStateEventEmitter {
            override fun forward(event: NativeStateEvent) { forwarded += event }
            override fun deactivate() {}
        }
        // The proxy records each setVolume argument and returns null for every call.
        val player = Proxy.newProxyInstance(Player::class.java.classLoader, arrayOf(Player::class.java)) { _, m, args ->
            if (m.name == "setVolume") volumes += args[0] as Float
            null
        } as Player
        val handler = DeviceVolumeHandler(machine, emitter, dispatchers)
        // A device volume of 3 sends VolumeChanged(100) to the JS side and calls setVolume(1f).
        handler.handle(player, PlayerEvent.BeldaToPlayerEvent.DeviceVolumeChanged(3))
        assertFalse(machine.getNativePlayerState().value.isMuted)
        // A device volume of 0 sends VolumeChanged(0) and calls setVolume(0f).
        handler.handle(player, PlayerEvent.BeldaToPlayerEvent.DeviceVolumeChanged(0))
        assertTrue(machine.getNativePlayerState().value.isMuted)
        assertEquals(listOf(NativeStateEvent.VolumeChanged(100), NativeStateEvent.VolumeChanged(0)), forwarded)
        assertEquals(listOf(1f, 0f), volumes)
    }

    @Test
    fun aPlayRequestFollowsTheNativeAndTheJsState() = runBlocking {
        val machine = machine()
        // The handler takes the machine and this separate hub twice each, and what it emits is
        // read back from store's events and interactions.
        val store = PlayerStateHub()
        var nativePlaying = false
        val calls = mutableListOf<String>()
        // The proxy records every method name called and answers isPlaying with nativePlaying;
        // every other call gets null.
        val player = Proxy.newProxyInstance(Player::class.java.classLoader, arrayOf(Player::class.java)) { _, m, _ ->
            calls += m.name
            if (m.name == "isPlaying") nativePlaying else null
        } as Player
        val handler = PlaybackEventHandler(machine, store, dispatchers, machine, store)
        val play = PlayerEvent.JsToNativePlayerEvent.PlayPlayback(null)

        // Nothing is playing yet, so the handler asks isPlaying and then calls play.
        handler.handle(player, play)
        assertEquals(listOf("isPlaying", "play"), calls)

        // The native player plays already while the JS UI does not: only the JS side is told.
        calls.clear()
        nativePlaying = true
        handler.handle(player, play)
        assertEquals(listOf("isPlaying"), calls)
        // The JS side is told through PlaybackStateIsPlaying on store's events.
        assertEquals(PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsPlaying, store.events.first())

        // In the background the request is refused and the JS side hears so.
        machine.handleEvent(PlayerEvent.BeldaToPlayerEvent.AppBackgrounded)
        calls.clear()
        // In the background the player is not called at all, not even isPlaying.
        handler.handle(player, play)
        assertEquals(emptyList<String>(), calls)
        assertEquals(PlayerEvent.BeldaToPlayerEvent.AppBackgrounded, store.events.first())
        // A second read gets nothing within 100 ms, so the refusal was emitted once.
        assertNull(withTimeoutOrNull(100) { store.events.first() })

        // PlaybackStateIsPlaying from the player side becomes the PlaybackStarted interaction.
        handler.handle(player, PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsPlaying)
        assertEquals(PlayerInteraction.PlaybackStarted, store.interactions.first())
    }
}
