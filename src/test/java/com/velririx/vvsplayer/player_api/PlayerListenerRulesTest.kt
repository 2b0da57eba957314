/*
 * Checks two rules of the listener layer and the format description helpers. Errors from the
 * player core are withheld from listeners wrapped as non-internal, and a wrapped listener can be
 * unregistered by passing the bare listener. Listeners are wrapped in InternalListenerDelegate
 * before they go into a CallbackRegistry, and the test dispatches to them by iterating
 * getCallbacks(). The format helpers are expected to drop any field a Format leaves unset.
 */
package com.velririx.vvsplayer.player_api

import androidx.media3.common.Format
import com.velririx.commons.error.ToolkitError
import com.velririx.commons.models.output.ContentInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules of the player API's listener layer: error forwarding, unregistering wrapped listeners, format texts. */
@RunWith(RobolectricTestRunner::class)
class PlayerListenerRulesTest {

    /**
     * Keeps only the errors it is handed, in order, so the assertions can tell which errors
     * reached it; every other callback does nothing.
     */
    private class Recorder : ContentPlayerListener {
        val errors = mutableListOf<ToolkitError>()
        override fun onAssetContentStarted() = Unit
        override fun onContentPlay(contentInfo: ContentInfo?) = Unit
        override fun onContentReady(contentInfo: ContentInfo?) = Unit
        override fun onContentError(contentInfo: ContentInfo?, toolkitError: ToolkitError) { errors += toolkitError }
        override fun onContentPositionChange(contentInfo: ContentInfo?) = Unit
    }

    @Test
    fun playerCoreErrorsReachOnlyInternalListenersAndWrappedListenersUnregisterByThemselves() {
        // Only this error names PLAYER_CORE; the second one takes the constructor's default
        // source, which is what lets it reach both listeners.
        val core = ToolkitError(code = "P1", source = ToolkitError.Source.PLAYER_CORE)
        val toolkit = ToolkitError(code = "T1")
        val app = Recorder()
        val internal = Recorder()
        val registry = ContentPlayerAdapterRegistry()
        val appDelegate = InternalListenerDelegate(app, isPlayerInternalListener = false)
        registry.add(appDelegate)
        registry.add(InternalListenerDelegate(internal, isPlayerInternalListener = true))

        registry.getCallbacks().forEach { it.onContentError(null, core) }
        registry.getCallbacks().forEach { it.onContentError(null, toolkit) }
        // The app listener, wrapped with isPlayerInternalListener = false, misses the core error,
        // while the internal one gets both in dispatch order.
        assertEquals(listOf(toolkit), app.errors)
        assertEquals(listOf(core, toolkit), internal.errors)

        // The bare listener is passed, not its delegate, so removal has to match a delegate by
        // what it wraps; only the internal delegate stays.
        registry.remove(app)
        assertEquals(1, registry.getCallbacks().size)
        assertTrue(registry.getCallbacks().none { it === appDelegate })
    }

    @Test
    fun formatTextsSkipWhatTheFormatDoesNotKnow() {
        val known = Format.Builder().setId("1").setSampleMimeType("video/avc").setPeakBitrate(800_000)
            .setWidth(1280).setHeight(720).build()
        // With false the known fields are joined by a comma and a space; the peak bitrate is
        // printed as bitrate, and width and height as WxH.
        assertEquals("id=1, mimeType=video/avc, bitrate=800000, res=1280x720", known.describeFormat(false))
        assertEquals("800000 bps\n1280x720", known.describeBitrateResolution())

        // A width with no height, no bitrate, and audio fields set.
        val oneSide = Format.Builder().setId("2").setSampleMimeType("audio/mp4a-latm").setWidth(1280)
            .setChannelCount(2).setLanguage("de").build()
        // With true the same fields are joined by newlines; res is left out because the height is
        // unknown, and with no bitrate either the bitrate-resolution text is empty.
        assertEquals("id=2\nmimeType=audio/mp4a-latm\nchannels=2\nlanguage=de", oneSide.describeFormat(true))
        assertEquals("", oneSide.describeBitrateResolution())
    }

    /**
     * Gives the generic registry a concrete type for ContentPlayerListener, holding the delegates
     * the test adds.
     */
    private class ContentPlayerAdapterRegistry : app.player3.CallbackRegistry<ContentPlayerListener>()
}
