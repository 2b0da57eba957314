/*
 * Checks that Teaser.fromContentResource copies the title and takes the brand from the resource's
 * extras map, but only when the "brand" entry is a JSON primitive.
 */
package app.teaser

import de.renmezo.oasisplayer.player_api.ContentResource
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TeaserTest {
    @Test
    fun fromContentResource_readsTheBrandFromTheExtras() {
        val teaser = Teaser.fromContentResource(
            ContentResource(title = "title", extras = mapOf("brand" to JsonPrimitive("brand A")))
        )
        assertEquals("brand A", teaser.brand)
        assertEquals("title", teaser.title)
    }

    @Test
    fun fromContentResource_ignoresABrandThatIsNoPlainValue() {
        // A JsonArray holding the same string is not unwrapped, so brand stays null rather than
        // taking its first element.
        val teaser = Teaser.fromContentResource(
            ContentResource(extras = mapOf("brand" to JsonArray(listOf(JsonPrimitive("brand A")))))
        )
        assertNull(teaser.brand)
    }
}
