/*
 * Checks that VideoDataPublisher holds a video source until it also has an entitlement token, then
 * hands both, with the main-content flag, to its listener, whichever arrives first. The token may
 * also come through the constructor, in which case the source alone is enough.
 */
package com.velririx.vvsplayer.toolkit

import com.velririx.commons.error.ToolkitError
import com.velririx.commons.models.input.VideoProtocol
import com.velririx.commons.models.input.VideoSource
import org.junit.Assert.assertEquals
import org.junit.Test

/** The tool-kit hands a loaded content on only once both its source and its entitlement token are there. */
class VideoDataPublisherTest {

    /**
     * Records each delivery as url, token and main-content flag; failures are ignored here.
     */
    private class Recorder : OnVideoDataReceivedListener {
        val received = mutableListOf<Triple<String, String, Boolean>>()
        override fun onReceived(videoSource: VideoSource, entitlementJwt: String, isMainContent: Boolean) {
            received += Triple(videoSource.url, entitlementJwt, isMainContent)
        }
        override fun onFailure(toolkitError: ToolkitError) = Unit
    }

    /**
     * Any protocol will do; the first enum value is taken so the test depends on no specific one.
     */
    private val source = VideoSource("https://cdn.example/a.mpd", VideoProtocol.values().first())

    @Test
    fun emitsWhenSourceAndTokenAreBothThereInEitherOrder() {
        val sourceFirst = Recorder()
        VideoDataPublisher(sourceFirst).apply {
            onVideoSourceReceived(source, isMainContent = true)
            // Nothing yet, because the token is still missing.
            assertEquals(0, sourceFirst.received.size)
            onEntitlementReceived("jwt-1")
        }
        assertEquals(listOf(Triple(source.url, "jwt-1", true)), sourceFirst.received)

        val tokenGiven = Recorder()
        // With the token set at construction, the single source call delivers at once and carries
        // isMainContent = false through.
        VideoDataPublisher(tokenGiven, entitlementJwt = "jwt-0").onVideoSourceReceived(source, isMainContent = false)
        assertEquals(listOf(Triple(source.url, "jwt-0", false)), tokenGiven.received)
    }
}
