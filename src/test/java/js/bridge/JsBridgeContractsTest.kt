/*
 * Checks three forwarders between native code and the JS player core, each against an object that
 * records the calls it gets. NativeStateForwarder, driven through NativeStateEventHandler, turns
 * native playback states and seeks into core playback events until deactivate is called.
 * PlaylistAdapter counts the core's playlist and passes playlist end and destroy on to it.
 * UiActionsAdapter turns UI calls into UiActions calls whose arguments are JSON objects. Every
 * test compares recorded call strings, so the exact format of those strings is part of what is
 * checked.
 */
package js.bridge

import app.coroutines2.AppDispatchers
import app.player.handlers.NativeStateEventHandler
import app.player.handlers.PlaylistEndHandler
import de.ixviren.player.core.js.JsPlayerContracts
import de.ixviren.player.core.models.NativeStateEvent
import de.ixviren.player.core.models.PlayerEvent
import de.renmezo.oasisjsbridge.JsValue
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import java.lang.reflect.Proxy
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The forwarders between the app and the JS player core: what reaches the core for each native
 * state change, playlist question and UI action.
 */
@RunWith(RobolectricTestRunner::class)
class JsBridgeContractsTest {
    /** The JS core: records each call; its playlist is the JSON it is given. */
    private class JsCore(var playlistJson: String = "[]") : JsPlayerContracts.CoreApiService {
        /**
         * An emitted event is recorded as its key, a space and the payload wrapper's text, so an
         * event sent without a payload shows as "undefined" in the assertions.
         */
        val calls = mutableListOf<String>()
        override val playlist: Deferred<JsonObjectWrapper>
            get() = CompletableDeferred(JsonObjectWrapper(playlistJson))
        override fun setUi(ui: JsValue) { calls += "setUi" }
        override fun addTrackingProvider(provider: JsValue) { calls += "addTrackingProvider" }
        override fun addAdViewabilityProvider(provider: JsValue) { calls += "addAdViewabilityProvider" }
        override fun on(eventName: String, listener: JsValue) { calls += "on $eventName" }
        override fun setUserToken(token: String) { calls += "token $token" }
        override fun emitPlaybackEvent(key: String, payload: JsonObjectWrapper) { calls += "$key $payload" }
        override fun addContent(content: Array<JsonObjectWrapper>) { calls += "add ${content.joinToString()}" }
        override fun setPlaylistIndex(index: Int) { calls += "index $index" }
        override fun getPlaylistIndex(): Deferred<Int?> = CompletableDeferred(null)
        override fun play() { calls += "play" }
        override fun destroy(reason: JsonObjectWrapper?) { calls += "destroy $reason" }
    }

    /**
     * Every dispatcher is Unconfined, so work the adapter dispatches starts at once in the caller
     * and is recorded before the assertions run.
     */
    private val dispatchers = object : AppDispatchers {
        override fun mainDispatcher() = Dispatchers.Unconfined
        override fun defaultDispatcher() = Dispatchers.Unconfined
        override fun immediateDispatcher() = Dispatchers.Unconfined
        override fun ioDispatcher() = Dispatchers.Unconfined
    }

    @Test
    fun nativeStateChangesReachTheCoreUntilForwardingIsDeactivated() = runBlocking {
        val core = JsCore()
        val forwarder = NativeStateForwarder(core)
        val handler = NativeStateEventHandler(forwarder)

        // Ready says nothing unless buffering was announced; then it ends the stall once.
        handler.handle(PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsReady)
        handler.handle(PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsBuffering)
        handler.handle(PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsReady)
        handler.handle(PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsReady)
        forwarder.forward(NativeStateEvent.SeekDone(12))
        assertEquals(listOf("stallStarted undefined", "stallEnded undefined", "seeked {\"position\":12}"), core.calls)

        // After deactivate, neither the handler's Buffering nor a direct forward reaches the core,
        // so the count stays at three.
        forwarder.deactivate()
        handler.handle(PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsBuffering)
        forwarder.forward(NativeStateEvent.SeekDone(20))
        assertEquals(3, core.calls.size)
    }

    @Test
    fun thePlaylistIsCountedFromTheCoreAndItsEndAnsweredToIt() = runBlocking {
        val core = JsCore("""[{"id":"a1","title":"One","extra":1},{"id":"a2"}]""")
        val playlist = PlaylistAdapter(core, dispatchers)

        // The two-element array gives 2; the extra fields of its first item do not stop it being
        // read.
        assertEquals(2, playlist.countPlaylistItems())
        // A playlist the app cannot read counts as empty.
        core.playlistJson = """{"id":"a1"}"""
        assertEquals(0, playlist.countPlaylistItems())

        // Of these two handled events only one playlistend reaches the core, as the expected list
        // shows.
        PlaylistEndHandler(playlist).handle(PlayerEvent.JsToNativePlayerEvent.PlaylistEnd)
        PlaylistEndHandler(playlist).handle(PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsEnded)
        // A null reason reaches destroy as null, while a string reason is wrapped as an object
        // with the single key reason.
        playlist.destroy(null)
        playlist.destroy("user")
        assertEquals(listOf("playlistend undefined", "destroy null", "destroy {\"reason\":\"user\"}"), core.calls)
    }

    @Test
    fun uiActionsCarryTheirArgumentsAsOneKeyObjects() {
        val calls = mutableListOf<String>()
        // The proxy records each UiActions call as the method name followed by its arguments after
        // a space, so the assertions can split the name from the JSON argument.
        val uiActions = Proxy.newProxyInstance(
            javaClass.classLoader,
            arrayOf(JsPlayerContracts.UiActions::class.java),
        ) { _, method, args ->
            calls += method.name + (args?.joinToString(prefix = " ") ?: "")
            Unit
        } as JsPlayerContracts.UiActions
        val adapter = UiActionsAdapter(uiActions)

        adapter.seekByOffset(10f)
        adapter.seekTo(95.5f)
        adapter.selectChannel("audio-2")
        adapter.submitPinCode("0042")
        adapter.togglePlayPause()

        assertEquals(5, calls.size)
        // The offset and position are parsed and compared as numbers with zero delta, so the check
        // does not depend on how the float is written in the JSON.
        assertEquals("seek", calls[0].substringBefore(' '))
        assertEquals(10.0, JSONObject(calls[0].substringAfter(' ')).getDouble("offset"), 0.0)
        assertEquals("seekTo", calls[1].substringBefore(' '))
        assertEquals(95.5, JSONObject(calls[1].substringAfter(' ')).getDouble("position"), 0.0)
        // Selecting a channel goes to selectAudioTrack, with the channel id under the key id.
        assertEquals("selectAudioTrack {\"id\":\"audio-2\"}", calls[2])
        // The PIN keeps its leading zeros.
        assertEquals("enterPersonalIdentificationNumber {\"personalIdentificationNumber\":\"0042\"}", calls[3])
        // togglePlayPause takes no arguments, so its entry is the bare method name.
        assertEquals("togglePlayPause", calls[4])
    }
}
