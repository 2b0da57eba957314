/*
 * Checks that toContentResource picks HLS only when the type string is exactly live. LIVE in upper
 * case falls back to MP4, so the match is case-sensitive.
 */
package app.media

import de.ixviren.interactivity.eve.model.VideoJson
import de.renmezo.oasisplayer.player_api.VideoMimeType
import org.junit.Assert.assertEquals
import org.junit.Test

class VideoMappersTest {

    @Test
    fun hlsOnlyForTypeLiveWrittenExactly() {
        val live = VideoJson("v1", "https://example.invalid/v1.m3u8", "live").toContentResource()
        val upper = VideoJson("v1", "https://example.invalid/v1.m3u8", "LIVE").toContentResource()

        assertEquals(VideoMimeType.HLS, live.sources!!.single().mimeType)
        assertEquals(VideoMimeType.MP4, upper.sources!!.single().mimeType)
    }
}
