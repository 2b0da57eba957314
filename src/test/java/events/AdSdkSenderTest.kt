/*
 * Sends player events through AdSdkSender.handleEvent and checks, with a recording
 * AdSdkEventPublisher, which emit method each event reached and what JSON it carried. The recorder
 * parses each payload wrapper back into a JsonObject so fields can be compared as strings. It can
 * also be told to throw on one event name, which checks that failures come back as failed Results
 * instead of being thrown.
 */
package events

import ads4.AdPlaybackError
import ads4.PlayerEvent2
import ads4.VideoFormat
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import de.renmezo.omniplayer.ads.javascript.internal.beldato.event.AdSdkEventPublisher
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Player events handed to the JS ad SDK: each as its emit call with its JSON payload. */
class AdSdkSenderTest {
    /** The ad SDK's event publisher (not rebuilt): records each emit with its payload. */
    private class RecordingPublisher(private val failOn: String? = null) : AdSdkEventPublisher {
        /**
         * Holds the name and parsed payload of each emit in call order; the payload is null for
         * emits that take none.
         */
        val emitted = mutableListOf<Pair<String, JsonObject?>>()
        private fun rec(name: String, payload: JsonObjectWrapper? = null) {
            // Throws before recording, so a failing emit leaves no entry behind.
            if (name == failOn) throw IllegalStateException("JS threw")
            emitted += name to payload?.let { Json.parseToJsonElement(it.jsonString).jsonObject }
        }
        override fun emitPlayEvent() = rec("play")
        override fun emitPauseEvent(payload: JsonObjectWrapper) = rec("pause", payload)
        override fun emitFinishedEvent() = rec("finished")
        override fun emitSeekEvent(positionPayload: JsonObjectWrapper) = rec("seek", positionPayload)
        override fun emitPositionChangeEvent(positionPayload: JsonObjectWrapper) = rec("position", positionPayload)
        override fun emitCloseEvent() = rec("close")
        override fun emitErrorEvent(playbackErrorPayload: JsonObjectWrapper) = rec("error", playbackErrorPayload)
        override fun emitSkipAdClickedEvent(positionPayload: JsonObjectWrapper) = rec("skip", positionPayload)
        override fun emitSetDurationEvent(durationPayload: JsonObjectWrapper) = rec("duration", durationPayload)
        override fun emitSourcesLoadedEvent(sourcesLoadedPayload: JsonObjectWrapper) = rec("sources", sourcesLoadedPayload)
        override fun emitFullscreenEnteredEvent() = rec("fullscreenEntered")
        override fun emitFullscreenExitedEvent() = rec("fullscreenExited")
        override fun emitOverlayAdError(payload: JsonObjectWrapper) = rec("overlayError", payload)
        override fun emitOverlayAdSourcesUnloaded() = rec("overlayUnloaded")
        override fun emitBufferingStartedEvent() = rec("bufferingStarted")
        override fun emitBufferingEndedEvent() = rec("bufferingEnded")
        override fun emitVolumeChangedEvent(volumeChangedPayload: JsonObjectWrapper) = rec("volume", volumeChangedPayload)
        override fun emitOverlayAdSourcesLoaded() = rec("overlayLoaded")
        override fun emitClickThroughAdEvent() = rec("clickThrough")
    }

    /**
     * Reads a primitive field as its string form, so numbers compare as "5.0" and booleans as
     * "true". A missing key throws.
     */
    private fun JsonObject.str(key: String) = getValue(key).jsonPrimitive.content

    @Test
    fun eventsReachTheSdkWithTheirPayloadsInWholeSeconds() = runBlocking {
        val publisher = RecordingPublisher()
        val sender = AdSdkSender(publisher)
        sender.handleEvent(PlayerEvent2.PauseClicked).getOrThrow()
        // PauseClicked and Paused both reach the pause emit; only their source field tells them
        // apart.
        sender.handleEvent(PlayerEvent2.Paused).getOrThrow()
        // Milliseconds become whole seconds: 5500 gives 5.0 and 90999 gives 90.0, so the fraction
        // is dropped, not rounded.
        sender.handleEvent(PlayerEvent2.Seek(5500)).getOrThrow()
        sender.handleEvent(PlayerEvent2.SetDuration(90999)).getOrThrow()
        // An HLS source is reported under usedSource with the mime type application/x-mpegURL.
        sender.handleEvent(PlayerEvent2.SourcesLoaded("https://cdn/x.m3u8", VideoFormat.HLS)).getOrThrow()
        sender.handleEvent(PlayerEvent2.VolumeChange(0.5f, isMuted = true)).getOrThrow()
        sender.handleEvent(PlayerEvent2.Error(AdPlaybackError("playback", "boom", null))).getOrThrow()

        // Splits the recorded pairs so that index i of both lists belongs to the i-th event sent.
        val (names, payloads) = publisher.emitted.unzip()
        assertEquals(listOf("pause", "pause", "seek", "duration", "sources", "volume", "error"), names)
        assertTrue(payloads[0]!!.str("source") != payloads[1]!!.str("source"))
        assertEquals("5.0", payloads[2]!!.str("position"))
        assertEquals("90.0", payloads[3]!!.str("duration"))
        val used = payloads[4]!!.getValue("usedSource").jsonObject
        assertEquals("application/x-mpegURL", used.str("mimeType"))
        assertEquals("https://cdn/x.m3u8", used.str("url"))
        assertEquals("true", payloads[5]!!.str("isMuted"))
        assertEquals("0.5", payloads[5]!!.str("volume"))
        assertEquals("boom", payloads[6]!!.getValue("error").jsonObject.str("message"))
    }

    @Test
    fun anUnsupportedFormatOrAFailingSdkComesBackAsAFailure() = runBlocking {
        val publisher = RecordingPublisher(failOn = "play")
        val sender = AdSdkSender(publisher)
        // An MP4 source comes back as a failure. Next, the exception thrown by the play emit comes
        // back inside the Result instead of escaping handleEvent.
        assertTrue(sender.handleEvent(PlayerEvent2.SourcesLoaded("https://cdn/x.mp4", VideoFormat.MP4)).isFailure)
        assertTrue(sender.handleEvent(PlayerEvent2.Play).isFailure)
        // Empty because the MP4 event emitted nothing and the failing play emit throws before it
        // is recorded.
        assertTrue(publisher.emitted.isEmpty())
    }
}
