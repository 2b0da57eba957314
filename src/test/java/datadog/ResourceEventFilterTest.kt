/*
 * Checks which RUM resource events ResourceEventFilter.mapResourceEvent drops (returns null) and
 * which it passes on, judged by resource type and URL.
 */
package datadog

import com.datadog.android.rum.model.ResourceEvent
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class ResourceEventFilterTest {
    /**
     * Builds an event from a fixed JSON in which only the resource type and the URL vary.
     */
    private fun event(type: String, url: String) = yh.d_2(
        ResourceEvent.fromJson(
            """{"date":1,"application":{"id":"a"},"session":{"id":"s","type":"user"},"view":{"id":"v","url":"u"},""" +
                """"_dd":{"format_version":2},"type":"resource","resource":{"type":"$type","url":"$url"}}""",
        ),
    )

    @Test
    fun dropsImagesAndProfileUrlsOnly() {
        // Image resources are dropped whatever their URL.
        assertNull(ResourceEventFilter.mapResourceEvent(event("image", "https://example.org/a.png")))
        assertNull(ResourceEventFilter.mapResourceEvent(event("xhr", "https://example.org/profile:42")))
        // The match is case-sensitive: lowercase profile: is dropped, Profile: is kept, and
        // profiles with no colon is kept too.
        assertNotNull(ResourceEventFilter.mapResourceEvent(event("xhr", "https://example.org/Profile:42")))
        assertNotNull(ResourceEventFilter.mapResourceEvent(event("fetch", "https://example.org/profiles")))
    }
}
