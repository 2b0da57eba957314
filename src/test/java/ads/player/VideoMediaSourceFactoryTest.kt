/*
 * Builds media sources through createMediaSource3 using a Robolectric application context. One
 * test checks which media3 source class each mime type gives, and that a DRM block without a
 * licence URL raises a typed player error. Every source uses the same URL and the CONTENT cue
 * type, so only the mime type and the DRM block vary.
 */
package ads.player

import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.test.core.app.ApplicationProvider
import de.ixviren.omniplayer.api.Drm
import de.ixviren.omniplayer.api.DrmContainer
import de.ixviren.omniplayer.api.VideoMimeType
import de.ixviren.omniplayer.api.VideoSource
import media.playback.payload.CueType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.error.PlayerErrorType
import player.error.TypedPlayerError
import kotlin.time.Duration.Companion.seconds

/** The player's media sources: the source type follows the mime type; a DRM block needs its licence URL. */
@RunWith(RobolectricTestRunner::class)
class VideoMediaSourceFactoryTest {
    /**
     * The two 10-second durations are only passed through; no assertion here depends on them.
     */
    private val factory = VideoMediaSourceFactory(ApplicationProvider.getApplicationContext(), 10.seconds, 10.seconds)
    /**
     * An empty subclass is enough: the factory needs a listener argument, and nothing it receives
     * is asserted.
     */
    private val listener = object : AbstractPlayerListener() {}
    private fun source(mime: VideoMimeType, drm: Drm? = null) =
        factory.createMediaSource3(VideoSource("https://cdn.test/a", mime, CueType.CONTENT, drm = drm), listener)

    @Test
    fun theSourceTypeFollowsTheMimeTypeAndDrmNeedsALicenceUrl() {
        assertTrue(source(VideoMimeType.HLS) is HlsMediaSource)
        assertTrue(source(VideoMimeType.DASH) is DashMediaSource)
        assertTrue(source(VideoMimeType.WEBM) is ProgressiveMediaSource)

        // runCatching turns the throw into a value. The cast expects a TypedPlayerError, so a
        // different exception, or none at all, fails as a cast error rather than as an assertion.
        val error = runCatching { source(VideoMimeType.DASH, Drm(widevine = DrmContainer(licenseUrl = null))) }
            .exceptionOrNull() as TypedPlayerError
        assertEquals(PlayerErrorType.PLAYBACK_DRM, error.type)
        assertEquals("MISSING_LICENSE_URL", error.code)
    }
}
