package ok

import com.velririx.commons.models.input.VideoReference
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which devices play with the lower DRM security level, and when the livestream whitelist keeps the higher one. */
class DefaultFallbackDeviceMatcherTest {
    private val matcher = DefaultFallbackDeviceMatcher()
    private val vod = VideoReference(videoId = "v-1")
    private val listedLive = VideoReference(livestreamId = "zdf-de-hd")
    private val otherLive = VideoReference(livestreamId = "prosieben-de-hd")

    @Test
    fun devicesOfTheListFallBackAsTheirEntrySays() {
        // Entries checked against the livestream whitelist fall back only for other livestreams.
        assertTrue(matcher.shouldFallback("blueline", "Pixel 3", otherLive))
        assertFalse(matcher.shouldFallback("blueline", "Pixel 3", listedLive))
        assertFalse(matcher.shouldFallback("blueline", "Pixel 3", vod))
        assertFalse(matcher.shouldFallback("blueline", "Pixel 3", VideoReference(videoId = "v", livestreamId = "x")))
        // Entries without the check always fall back; models match whole or in part as listed.
        assertTrue(matcher.shouldFallback("klte", "any", vod))
        assertTrue(matcher.shouldFallback("x", "sm-g901f", vod))
        assertTrue(matcher.shouldFallback("x", "OnePlus A2019G Pro", otherLive))
        assertFalse(matcher.shouldFallback("x", "SM-G901F-X", vod))
        assertFalse(matcher.shouldFallback("walleye", "Pixel 2", otherLive))
    }
}
