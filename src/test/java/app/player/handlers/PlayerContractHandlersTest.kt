/*
 * Runs the legacy player's event handlers against recording implementations of the JS core, the UI
 * state updater, the error reporter and the native event emitter. Each handler is driven through
 * handle calls in sequence. What it does shows up as recorded JS calls, UI states, reports,
 * forwarded native events, or events and UI actions on a PlayerStateHub. All coroutine dispatchers
 * are Unconfined, so work a handler launches starts in the calling thread. Reads from the hub's
 * flows are bounded by a timeout, and a null result counts as nothing emitted.
 */
package app.player.handlers

import analytics4.PlayerStateHub
import androidx.media3.common.Player
import events.ReadyHandler
import events.SeekHandler
import java.lang.reflect.Proxy
import app.coroutines2.AppDispatchers
import app.network.NetworkInfoEmitter
import app.nonfatal.NonFatalReport
import de.ixviren.player.core.js.JsPlayerContracts
import de.ixviren.player.core.js.NativeStateEventEmitter
import de.ixviren.player.core.models.ContentResource
import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.InitErrorType
import de.ixviren.player.core.models.NativePlayerState
import de.ixviren.player.core.models.NativeStateEvent
import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerInteraction
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiState
import de.renmezo.oasisjsbridge.JsValue
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import js.bridge.PlaylistAdapter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import media.buffering.BufferingLoadControl
import net.zendezo.NetworkState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.api.NativePlayerStateStore
import player.api.StateUpdater
import player.errors2.PlayerErrorReporter

/**
 * The legacy player's handlers that stand on the JS contracts: setting up content in the JS
 * playlist, init errors, playback errors and the return to the foreground.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerContractHandlersTest {
    /** The JS core: records each call; its playlist holds [items] entries. */
    private class JsCore(private val items: Int) : JsPlayerContracts.CoreApiService {
        val calls = mutableListOf<String>()
        /**
         * Builds a new completed Deferred on every read, holding a JSON array of items objects.
         * With items = 2 it is [{"id":"v0"},{"id":"v1"}], and its size stays the same whatever
         * addContent receives.
         */
        override val playlist: Deferred<JsonObjectWrapper>
            get() = CompletableDeferred(JsonObjectWrapper(List(items) { """{"id":"v$it"}""" }.joinToString(prefix = "[", postfix = "]")))
        override fun setUi(ui: JsValue) {}
        override fun addTrackingProvider(provider: JsValue) {}
        override fun addAdViewabilityProvider(provider: JsValue) {}
        override fun on(eventName: String, listener: JsValue) {}
        override fun setUserToken(token: String) {}
        /**
         * Each JS-side effect is appended as text, so the tests can check both which calls
         * happened and their order.
         */
        override fun emitPlaybackEvent(key: String, payload: JsonObjectWrapper) { calls += "$key $payload" }
        override fun addContent(content: Array<JsonObjectWrapper>) { calls += "add ${content.joinToString()}" }
        override fun setPlaylistIndex(index: Int) { calls += "index $index" }
        /**
         * Always answers null for the current index.
         */
        override fun getPlaylistIndex(): Deferred<Int?> = CompletableDeferred(null)
        override fun play() { calls += "play" }
        override fun destroy(reason: JsonObjectWrapper?) {}
    }

    /**
     * Keeps every UI state a handler sets, in order.
     */
    private class States : StateUpdater {
        val states = mutableListOf<PlayerUiState>()
        override suspend fun setPlayerUiState(newState: PlayerUiState) { states += newState }
    }

    /**
     * Both report paths append to one list, so reported.size counts calls to either.
     */
    private class Reporter : PlayerErrorReporter {
        val reported = mutableListOf<Any>()
        override fun report(report: NonFatalReport) { reported += report }
        @Deprecated("Use report instead")
        override fun reportPlayerError(error: Throwable, message: String?) { reported += error }
    }

    private class Emitter : NativeStateEventEmitter {
        val events = mutableListOf<NativeStateEvent>()
        override fun forward(event: NativeStateEvent) { events += event }
        override fun deactivate() {}
    }

    private val dispatchers = object : AppDispatchers {
        // Unconfined starts launched work in the calling thread at once rather than queueing it on
        // another thread.
        override fun mainDispatcher() = Dispatchers.Unconfined
        override fun defaultDispatcher() = Dispatchers.Unconfined
        override fun immediateDispatcher() = Dispatchers.Unconfined
        override fun ioDispatcher() = Dispatchers.Unconfined
    }

    /**
     * The flow's first element within one second, or null if none arrives.
     */
    private suspend fun <T> Flow<T>.next(): T? = withTimeoutOrNull(1_000) { first() }

    @Test
    fun setupAddsTheContentAfterTheJsPlaylistAndStartsPlaybackOnce() = runBlocking {
        val core = JsCore(items = 2)
        val states = States()
        val reporter = Reporter()
        val hub = PlayerStateHub()
        // The handler reaches the JS core only through a PlaylistAdapter over the recording core.
        val handler = SetupVideoPlaybackHandler(PlaylistAdapter(core, dispatchers), states, hub, reporter)
        val content = listOf(buildJsonObject { put("id", JsonPrimitive("v2")) })

        handler.handle(PlayerEvent.BeldaToPlayerEvent.SetupVideoPlayback(emptyList(), content))
        // The JS playlist already holds two entries, so the new content goes to index 2; add,
        // index and play come in that order.
        assertEquals(listOf("add {\"id\":\"v2\"}", "index 2", "play"), core.calls)
        // The hub learns of the added content together with the index it got.
        assertEquals(PlayerEvent.NativeToNativePlayerEvent.AddedVodContent(emptyList(), 2), hub.events.next())

        // A second setup moves the index but does not start playback again.
        core.calls.clear()
        handler.handle(PlayerEvent.BeldaToPlayerEvent.SetupVideoPlayback(emptyList(), content))
        // The recording core's playlist still has two entries, so the index is 2 again; play is
        // not called this time.
        assertEquals(listOf("add {\"id\":\"v2\"}", "index 2"), core.calls)
        // Takes the hub's next event off unchecked, so later reads see only later events.
        hub.events.next()

        // Empty content is an init error, and nothing reaches the JS player.
        core.calls.clear()
        handler.handle(PlayerEvent.BeldaToPlayerEvent.SetupVideoPlayback(emptyList(), emptyList()))
        // single() also shows that the two successful setups set no UI state.
        assertEquals(InitErrorType.MetadataFetchError, (states.states.single() as PlayerUiState.PlaybackError.InitError).errorType)

        // Once the JS player is destroyed, a setup is only reported.
        handler.handle(PlayerEvent.JsToNativePlayerEvent.Destroy)
        handler.handle(PlayerEvent.BeldaToPlayerEvent.SetupVideoPlayback(emptyList(), content))
        assertEquals(emptyList<String>(), core.calls)
        // single() also shows that nothing was reported before the destroy.
        assertEquals("JsPlayerDestroyedException", reporter.reported.single()::class.simpleName)
    }

    @Test
    fun anInitErrorIsShownAgainOnceWhenTheCoreIsUp() = runBlocking {
        val states = States()
        val reporter = Reporter()
        val handler = InitErrorReporter(states, reporter)
        val cause = IllegalStateException("no bundle")

        handler.handle(PlayerEvent.InitPlayerError(cause, InitErrorType.JsBridgeInitError, null))
        handler.handle(PlayerEvent.NativeToNativePlayerEvent.CorePlayerInitialised)
        handler.handle(PlayerEvent.NativeToNativePlayerEvent.CorePlayerInitialised)

        // The shown error carries an empty message, not the cause's text.
        val shown = PlayerUiState.PlaybackError.InitError(InitErrorType.JsBridgeInitError, "")
        // One error followed by two initialised events gives two equal states and one report: the
        // error is set again at most once, and the cause is reported once.
        assertEquals(listOf(shown, shown), states.states)
        assertEquals(1, reporter.reported.size)
    }

    @Test
    fun playbackErrorsRestartLiveOnceAndStuckCellularBufferingCountsAsOta() = runBlocking {
        val emitter = Emitter()
        val reporter = Reporter()
        val hub = PlayerStateHub()
        // Given an Unconfined scope, so its work runs in the calling thread.
        val network = NetworkInfoEmitter(CoroutineScope(Dispatchers.Unconfined))
        val loadControl = BufferingLoadControl()
        val handler = PlayerErrorHandler(emitter, reporter, hub, network, loadControl)
        val behindLiveWindow = IllegalStateException("behind live window")

        // The first 1002 only restarts the live stream; the second is an error.
        handler.handle(PlayerEvent.BeldaToPlayerEvent.Error(behindLiveWindow, 1002))
        // The first 1002 yields a RestartLiveTv action and forwards no error event.
        assertEquals(PlayerUiAction.StateChange.RestartLiveTv, hub.uiActions.next())
        assertTrue(emitter.events.isEmpty())
        handler.handle(PlayerEvent.BeldaToPlayerEvent.Error(behindLiveWindow, 1002))
        // No action within 200 ms: the second 1002 is not retried. It is reported as
        // BehindLiveWindowRetryException and forwarded as an error with code 1002.
        assertNull(withTimeoutOrNull(200) { hub.uiActions.first() })
        assertEquals("BehindLiveWindowRetryException", reporter.reported.single()::class.simpleName)

        // Stuck buffering while loading is held back on a cellular connection is an OTA error.
        network.updateNetworkState(NetworkState.MobileLTE)
        // Loading is held back; together with MobileLTE, this is the case the handler turns into
        // an OTA error.
        loadControl.continueLoading = false
        // The stuck-buffering message sits on the cause, wrapped in a RuntimeException.
        val stuck = RuntimeException(IllegalStateException("Playback stuck buffering and not loading"))
        handler.handle(PlayerEvent.BeldaToPlayerEvent.Error(stuck, 1004))
        // On Wi-Fi the same error keeps its code.
        network.updateNetworkState(NetworkState.Wifi)
        handler.handle(PlayerEvent.BeldaToPlayerEvent.Error(stuck, 1004))

        val errors = emitter.events.map { it as NativeStateEvent.Error }
        // Three forwarded errors in order: the second 1002, the cellular stuck case rewritten to
        // 1000001, and the Wi-Fi case with its own 1004.
        assertEquals(listOf(1002, 1000001, 1004), errors.map { it.code })
        assertEquals("ERROR_CODE_OTA", errors[1].type)
        assertEquals("ERROR_CODE_FAILED_RUNTIME_CHECK", errors[2].type)
        // The report list holds the retry exception, then an OtaNonFatalException for the cellular
        // case, then the original exception itself for Wi-Fi.
        assertEquals("OtaNonFatalException", reporter.reported[1]::class.simpleName)
        assertEquals(stuck, reporter.reported[2])
    }

    @Test
    fun returningToTheForegroundRestartsOnlyALiveStream() = runBlocking {
        val live = ContentResource.LiveContentResource(
            videoId = "live-1", externalTrackingId = "t", infOnlineCode = "c", contentType = ContentType.Live,
            posterImage = "p", requiredSubscription = ContentResource.RequiredSubscription.NONE, title = "Live",
            tvShowId = "s", streamQuality = ContentResource.StreamingQuality.HD, brandLogoUrl = "l",
            brandName = "b", channelId = "ch", startTime = 0, endTime = 1,
        )
        // The store returns this same flow, so the copies assigned to state.value below are what
        // later handle calls read.
        val state = MutableStateFlow(NativePlayerState(playlistIndex = 0, playlist = listOf(live)))
        val store = object : NativePlayerStateStore {
            override fun getNativePlayerState(): StateFlow<NativePlayerState> = state
        }
        val emitter = Emitter()
        val hub = PlayerStateHub()
        val handler = AppLifecycleStateHandler(emitter, hub, store)

        handler.handle(PlayerEvent.BeldaToPlayerEvent.AppBackgrounded)
        handler.handle(PlayerEvent.BeldaToPlayerEvent.AppForegrounded)
        // With a live item at playlistIndex 0, coming back after a background restarts playback.
        assertEquals(PlayerUiAction.UserInteraction.RestartPlayback, hub.uiActions.next())
        state.value = state.value.copy(isStoppedForHbbtv = true)
        handler.handle(PlayerEvent.BeldaToPlayerEvent.AppForegrounded)
        // With isStoppedForHbbtv set, the restart becomes RestartLiveTvForHbbtv instead.
        assertEquals(PlayerUiAction.StateChange.RestartLiveTvForHbbtv, hub.uiActions.next())
        // Out of the playlist: nothing to restart.
        state.value = state.value.copy(playlistIndex = 3)
        handler.handle(PlayerEvent.BeldaToPlayerEvent.AppForegrounded)
        // Index 3 lies past the one-item playlist, so no action comes within 200 ms.
        assertNull(withTimeoutOrNull(200) { hub.uiActions.first() })

        // The emitter gets every background and foreground event, including the one that restarted
        // nothing.
        assertEquals(
            listOf(NativeStateEvent.AppBackgrounded, NativeStateEvent.AppForegrounded, NativeStateEvent.AppForegrounded, NativeStateEvent.AppForegrounded),
            emitter.events,
        )
    }

    /** A proxy of [type] that records each call as "name args" and answers with [answer]. */
    private inline fun <reified T> recorder(calls: MutableList<String>, crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name + (args?.joinToString(prefix = " ") ?: "")
            // A non-null answer becomes the method's result; otherwise the call yields Unit.
            answer(method.name) ?: Unit
        } as T

    @Test
    fun playerBoundHandlersActOnTheNativePlayerAndTheJsPlayerInTurn() = runBlocking {
        val playerCalls = mutableListOf<String>()
        // The proxy reads this at each isPlaying call, so flipping it changes the answer for the
        // handlers called afterwards.
        var playing = true
        // isPlaying answers from playing, and getDuration gives 125 400 ms; every other method
        // gets no answer.
        val player = recorder<Player>(playerCalls) { name ->
            when (name) {
                "isPlaying" -> playing
                "getDuration" -> 125_400L
                else -> null
            }
        }
        val jsCalls = mutableListOf<String>()
        val jsPlayer = recorder<JsPlayerApi>(jsCalls)
        val hub = PlayerStateHub()

        // Live TV is replayed and playback resumed only while the player stands still.
        RestartLiveTvHandler(jsPlayer, dispatchers).handle(player, PlayerUiAction.StateChange.RestartLiveTv)
        ResumePlaybackHandler(jsPlayer, hub, dispatchers).handle(player, PlayerUiAction.UserInteraction.ResumePlayback)
        // While the player reports playing, neither handler calls the JS player.
        assertEquals(emptyList<String>(), jsCalls)
        playing = false
        RestartLiveTvHandler(jsPlayer, dispatchers).handle(player, PlayerUiAction.StateChange.RestartLiveTv)
        ResumePlaybackHandler(jsPlayer, hub, dispatchers).handle(player, PlayerUiAction.UserInteraction.ResumePlayback)
        // Once the player stands still, the restart calls replay and the resume calls play.
        assertEquals(listOf("replay", "play"), jsCalls)
        // ResumePlaybackHandler, the only one of the two given the hub, posts a play/pause toggle
        // in the PLAYING state.
        assertEquals(
            PlayerEvent.NativeToNativePlayerEvent.TogglePlayPauseByUser(
                PlayerEvent.NativeToNativePlayerEvent.TogglePlayPauseByUser.PlayPauseState.PLAYING,
            ),
            hub.events.next(),
        )

        // Stopping live TV pauses the native player, then the JS player, then tells the app.
        playerCalls.clear()
        jsCalls.clear()
        StopLiveTvHandler(hub, jsPlayer, dispatchers).handle(player, PlayerUiAction.StateChange.StopLiveTv)
        // Each side gets exactly one pause call.
        assertEquals(listOf("pause"), playerCalls)
        assertEquals(listOf("pause"), jsCalls)
        assertEquals(PlayerInteraction.LiveTvStopped, hub.interactions.next())

        // Seeks go to the player in milliseconds; once ready, the JS player learns the seekable range in seconds.
        playerCalls.clear()
        SeekHandler(dispatchers).handle(player, PlayerEvent.JsToNativePlayerEvent.SeekTo(90))
        // SeekTo(90) becomes seekTo 90000, that is, seconds times 1000.
        assertEquals(listOf("seekTo 90000"), playerCalls)
        val emitter = Emitter()
        ReadyHandler(emitter, dispatchers).handle(player, PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsReady)
        // getDuration's 125 400 ms becomes 125 s with the fraction dropped, so the range is 0 to
        // 125.
        assertEquals(listOf(NativeStateEvent.SeekableRangeUpdate(listOf(0L, 125L))), emitter.events)
    }
}
