/*
 * Checks that content resource JSON keeps unknown keys in extras and writes them back when
 * encoding again.
 */
package de.renmezo.oasisplayer.json

import de.renmezo.oasisplayer.player_api.ContentResource
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test

class ContentResourceSerializerTest {

    @Test
    fun unknownKeysSurviveARoundTripInExtras() {
        // "campaign" is not a known field, so it must appear in extras rather than be dropped.
        val resource = ContentResource.fromJson("""{"id":"c1","contentType":"vod","campaign":"spring"}""")

        assertEquals("c1", resource.id)
        assertEquals(mapOf("campaign" to JsonPrimitive("spring")), resource.extras)
        // Decoding the re-encoded JSON must give an equal resource.
        assertEquals(resource, ContentResource.fromJson(resource.toJsonString()))
    }
}
